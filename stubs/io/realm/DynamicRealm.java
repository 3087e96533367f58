/* Stand-in for Realm Java's DynamicRealm (io.realm): the real library runs on a native core that cannot load on the JVM. */
package io.realm;

/**
 * The untyped view of a store that a {@link RealmMigration} receives. Nothing implements it here,
 * since the in-memory store never migrates.
 */
public interface DynamicRealm {

    RealmSchema getSchema();

    /** Deletes every object of the named class. */
    void delete(String className);
}
