/* Stand-in for Realm Java's RealmObjectProxy (io.realm.internal), the interface of generated managed proxies: the real library runs on a native core that cannot load on the JVM. */
package io.realm.internal;

/**
 * Implemented by generated proxy subclasses of the models. The in-memory store generates none and
 * keeps plain model instances, so the models' {@code instanceof} checks are always false here.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
