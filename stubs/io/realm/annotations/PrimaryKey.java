/* Stand-in for Realm Java's @PrimaryKey (io.realm.annotations): the real library runs on a native core that cannot load on the JVM. */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field that identifies a stored object: insertOrUpdate replaces the stored object with
 * the same value in this field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
