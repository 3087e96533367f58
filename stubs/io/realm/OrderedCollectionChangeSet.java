/* Stand-in for Realm Java's OrderedCollectionChangeSet (io.realm): the real library runs on a native core that cannot load on the JVM. */
package io.realm;

/**
 * The change handed to an {@link OrderedRealmCollectionChangeListener}. The project reads nothing
 * from it, so it carries no details.
 */
public interface OrderedCollectionChangeSet {
}
