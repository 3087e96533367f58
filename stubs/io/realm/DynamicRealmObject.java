/* Stand-in for Realm Java's DynamicRealmObject (io.realm): the real library runs on a native core that cannot load on the JVM. */
package io.realm;

/**
 * A stored object accessed by field name during a migration. Nothing implements it here, since the
 * in-memory store never migrates.
 */
public interface DynamicRealmObject {

    void setLong(String fieldName, long value);
}
