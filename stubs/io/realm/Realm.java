/* Stand-in for Realm Java's Realm (io.realm): the real library runs on a native core that cannot load on the JVM. */
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * An open handle on an in-memory store: queries, transactions, upserts and deletes. Each thread
 * gets one handle per store, counted: it closes when every getInstance has been matched by a
 * close. A closed handle's results stop updating.
 */
public class Realm {

    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);

    static volatile File directory;
    private static volatile RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private final String path;
    private int references;
    private volatile boolean closed;

    /**
     * The work of {@link #executeTransaction(Transaction)}.
     */
    public interface Transaction {

        void execute(Realm realm);
    }

    private Realm(String path) {
        this.path = path;
        this.store = RealmStore.forPath(path);
    }

    /**
     * Records the app's files directory, where configurations built afterwards place their store.
     */
    public static void init(Context context) {
        directory = context.getFilesDir();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Map<String, Realm> open = OPEN.get();
        Realm realm = open.get(configuration.getPath());
        if (realm == null || realm.closed) {
            realm = new Realm(configuration.getPath());
            open.put(configuration.getPath(), realm);
        }
        realm.references++;
        return realm;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return getInstance(defaultConfiguration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        store.beginTransaction();
    }

    public void commitTransaction() {
        store.commitTransaction();
    }

    /**
     * Runs the work between begin and commit. Nothing is rolled back in memory: work that throws
     * keeps what it wrote, and the transaction is committed before the exception goes on.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    public void insertOrUpdate(RealmModel object) {
        store.insertOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            store.insertOrUpdate(object);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.delete(clazz);
    }

    public void deleteAll() {
        store.deleteAll();
    }

    public void close() {
        if (closed) {
            return;
        }
        references--;
        if (references == 0) {
            closed = true;
            OPEN.get().remove(path, this);
            store.unobserveAll(this);
        }
    }

    boolean isClosed() {
        return closed;
    }
}
