/* Stand-in for Realm Java's Sort (io.realm): the real library runs on a native core that cannot load on the JVM. */
package io.realm;

/**
 * Order of {@link RealmQuery#sort(String, Sort)}.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
