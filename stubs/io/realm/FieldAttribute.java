/* Stand-in for Realm Java's FieldAttribute (io.realm): the real library runs on a native core that cannot load on the JVM. */
package io.realm;

/**
 * Attribute of a field added by a schema migration.
 */
public enum FieldAttribute {
    PRIMARY_KEY
}
