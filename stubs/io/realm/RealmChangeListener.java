/* Stand-in for Realm Java's RealmChangeListener (io.realm): the real library runs on a native core that cannot load on the JVM. */
package io.realm;

/**
 * Called on the main looper when live results first load and after each commit that changes them.
 */
public interface RealmChangeListener<T> {

    void onChange(T t);
}
