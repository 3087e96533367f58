/* Stand-in for Realm Java's RealmSchema (io.realm): the real library runs on a native core that cannot load on the JVM. */
package io.realm;

/**
 * The classes of a store as seen by a migration. Nothing implements it here, since the in-memory
 * store never migrates.
 */
public interface RealmSchema {

    RealmObjectSchema get(String className);

    RealmObjectSchema create(String className);
}
