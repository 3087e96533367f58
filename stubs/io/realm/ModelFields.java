/* Part of the stand-in for Realm Java (io.realm): the real library runs on a native core that cannot load on the JVM. */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads and copies the stored fields of model objects by reflection: every instance field of the
 * model class and its superclasses below RealmObject, except transient and @Ignore fields.
 */
final class ModelFields {

    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

    private ModelFields() {
    }

    static Map<String, Field> of(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> {
            Map<String, Field> fields = new LinkedHashMap<>();
            for (Class<?> c = t; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.putIfAbsent(field.getName(), field);
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> type, String name) {
        Field field = of(type).get(name);
        if (field == null) {
            throw new IllegalArgumentException("No stored field '" + name + "' in " + type.getSimpleName());
        }
        return field;
    }

    /**
     * The @PrimaryKey field of the class, or null when it has none.
     */
    static Field primaryKey(Class<?> type) {
        for (Field field : of(type).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void copy(Object from, Object to) {
        try {
            for (Field field : of(from.getClass()).values()) {
                field.set(to, field.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new object of the same class (through its no-arg constructor) holding the stored fields.
     */
    static <T> T copyOf(T object) {
        try {
            @SuppressWarnings("unchecked")
            Constructor<T> constructor = (Constructor<T>) object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T copy = constructor.newInstance();
            copy(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
