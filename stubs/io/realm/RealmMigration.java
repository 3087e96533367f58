/* Stand-in for Realm Java's RealmMigration (io.realm): the real library runs on a native core that cannot load on the JVM. */
package io.realm;

/**
 * Upgrades a stored file from an older schema version. The in-memory store always starts empty at
 * the current schema, so it never calls one.
 */
public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
