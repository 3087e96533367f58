/* Part of the stand-in for Realm Java (io.realm): the real library keeps its data through a native core that cannot load on the JVM. */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The objects of one store file, kept in memory per model class, in insertion order. The stored
 * objects are the managed ones that queries hand out. A lock held from beginTransaction to
 * commitTransaction serializes writes; after each commit the observed results are refreshed and
 * their listeners called on the main looper.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Set<Class<?>> changedClasses = new HashSet<>();
    // A list compared by identity: results are lists, whose equals compares their contents.
    private final List<RealmResults<?>> observed = new ArrayList<>();
    private long version;

    static RealmStore forPath(String path) {
        synchronized (STORES) {
            return STORES.computeIfAbsent(path, p -> new RealmStore());
        }
    }

    /**
     * Removes a stored object from whichever store holds it.
     */
    static void deleteStored(RealmModel object) {
        List<RealmStore> stores;
        synchronized (STORES) {
            stores = new ArrayList<>(STORES.values());
        }
        for (RealmStore store : stores) {
            if (store.remove(object)) {
                return;
            }
        }
    }

    static void runOnMainLooper(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    void beginTransaction() {
        writeLock.lock();
    }

    void commitTransaction() {
        Set<Class<?>> changed;
        synchronized (this) {
            version++;
            changed = new HashSet<>(changedClasses);
            changedClasses.clear();
        }
        writeLock.unlock();
        runOnMainLooper(() -> notifyObservers(changed));
    }

    /**
     * Counts the commits, so that results can tell whether they are out of date.
     */
    synchronized long version() {
        return version;
    }

    /**
     * Stores a copy of the object, or copies its fields into the stored object with the same
     * primary key. The caller's object stays unmanaged.
     */
    synchronized void insertOrUpdate(RealmModel object) {
        Class<?> type = object.getClass();
        List<RealmModel> table = table(type);
        changedClasses.add(type);
        Field primaryKey = ModelFields.primaryKey(type);
        if (primaryKey != null) {
            Object key = ModelFields.get(object, primaryKey);
            for (RealmModel stored : table) {
                if (Objects.equals(ModelFields.get(stored, primaryKey), key)) {
                    ModelFields.copy(object, stored);
                    return;
                }
            }
        }
        table.add(ModelFields.copyOf(object));
    }

    synchronized void delete(Class<?> type) {
        table(type).clear();
        changedClasses.add(type);
    }

    synchronized void deleteAll() {
        changedClasses.addAll(tables.keySet());
        tables.clear();
    }

    /**
     * Removes this very object (not an equal one); false when it is not stored here.
     */
    synchronized boolean remove(RealmModel object) {
        List<RealmModel> table = tables.get(object.getClass());
        if (table == null) {
            return false;
        }
        for (Iterator<RealmModel> it = table.iterator(); it.hasNext(); ) {
            if (it.next() == object) {
                it.remove();
                changedClasses.add(object.getClass());
                return true;
            }
        }
        return false;
    }

    synchronized List<RealmModel> rows(Class<?> type) {
        return new ArrayList<>(table(type));
    }

    synchronized void observe(RealmResults<?> results) {
        for (RealmResults<?> observing : observed) {
            if (observing == results) {
                return;
            }
        }
        observed.add(results);
    }

    synchronized void unobserve(RealmResults<?> results) {
        observed.removeIf(observing -> observing == results);
    }

    synchronized void unobserveAll(Realm realm) {
        observed.removeIf(results -> results.realm == realm);
    }

    private List<RealmModel> table(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new ArrayList<>());
    }

    private void notifyObservers(Set<Class<?>> changed) {
        List<RealmResults<?>> results;
        synchronized (this) {
            results = new ArrayList<>(observed);
        }
        for (RealmResults<?> result : results) {
            result.onCommit(changed);
        }
    }
}
