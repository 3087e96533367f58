/* Stand-in for Realm Java's OrderedRealmCollectionChangeListener (io.realm): the real library runs on a native core that cannot load on the JVM. */
package io.realm;

/**
 * Like {@link RealmChangeListener}, with a description of the change.
 */
public interface OrderedRealmCollectionChangeListener<T> {

    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
