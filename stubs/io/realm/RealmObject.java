/* Stand-in for Realm Java's RealmObject (io.realm): the real library runs on a native core that cannot load on the JVM. */
package io.realm;

/**
 * Base class of the stored models. It has no instance fields, because Gson also reads the fields
 * of a model's superclasses.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * Removes this stored object from its store. Call it inside a transaction, on an object a
     * query returned.
     */
    public final void deleteFromRealm() {
        RealmStore.deleteStored(this);
    }
}
