/* Stand-in for Realm Java's RealmResults (io.realm): the real library runs on a native core that cannot load on the JVM. */
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live, read-only list of the objects a query matches. Results with listeners are refreshed
 * on the main looper after each commit, and their listeners called when the commit wrote their
 * class or changed which objects match; results without listeners run their query again when read
 * after a commit. Iterating goes over a snapshot.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private static final OrderedCollectionChangeSet CHANGES = new OrderedCollectionChangeSet() {
    };

    final Realm realm;
    private final RealmQuery<E> query;
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private volatile List<E> rows = Collections.emptyList();
    private volatile long version;
    private volatile boolean loaded;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    /**
     * Deletes the matching objects from the store; call it inside a transaction.
     */
    public boolean deleteAllFromRealm() {
        List<E> deleted = rows();
        for (E row : deleted) {
            realm.store.remove(row);
        }
        rows = Collections.emptyList();
        return !deleted.isEmpty();
    }

    /**
     * True while the Realm the results came from is open.
     */
    public boolean isValid() {
        return !realm.isClosed();
    }

    /**
     * False for async results until their first load on the main looper.
     */
    public boolean isLoaded() {
        return loaded;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            realm.store.unobserve(this);
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        realm.store.unobserve(this);
    }

    void load() {
        version = realm.store.version();
        rows = Collections.unmodifiableList(query.run());
        loaded = true;
    }

    void loadAsync() {
        if (realm.isClosed()) {
            return;
        }
        load();
        notifyListeners();
    }

    /**
     * Called on the main looper after a commit to the store.
     */
    void onCommit(Set<Class<?>> changedClasses) {
        if (!loaded) {
            return;
        }
        List<E> before = rows;
        load();
        if (changedClasses.contains(query.getModelClass()) || !sameObjects(before, rows)) {
            notifyListeners();
        }
    }

    /**
     * The current rows; results that no listener keeps up to date are brought up to date here.
     */
    private List<E> rows() {
        if (loaded && listeners.isEmpty() && version != realm.store.version()) {
            load();
        }
        return rows;
    }

    private void addListener(Object listener) {
        rows();
        listeners.add(listener);
        realm.store.observe(this);
    }

    @SuppressWarnings("unchecked")
    private void notifyListeners() {
        for (Object listener : listeners) {
            if (listener instanceof RealmChangeListener) {
                ((RealmChangeListener<RealmResults<E>>) listener).onChange(this);
            } else {
                ((OrderedRealmCollectionChangeListener<RealmResults<E>>) listener).onChange(this, CHANGES);
            }
        }
    }

    private static boolean sameObjects(List<?> a, List<?> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) != b.get(i)) {
                return false;
            }
        }
        return true;
    }
}
