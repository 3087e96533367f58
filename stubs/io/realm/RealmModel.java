/* Stand-in for Realm Java's RealmModel (io.realm): the real library runs on a native core that cannot load on the JVM. */
package io.realm;

/**
 * Marks a class whose objects the store can hold.
 */
public interface RealmModel {
}
