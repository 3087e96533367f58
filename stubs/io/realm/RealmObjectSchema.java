/* Stand-in for Realm Java's RealmObjectSchema (io.realm): the real library runs on a native core that cannot load on the JVM. */
package io.realm;

/**
 * The fields of one stored class as changed by a migration. Nothing implements it here, since the
 * in-memory store never migrates.
 */
public interface RealmObjectSchema {

    RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes);

    RealmObjectSchema transform(Function function);

    /**
     * Applied to every stored object of the class by {@link #transform(Function)}.
     */
    interface Function {

        void apply(DynamicRealmObject obj);
    }
}
