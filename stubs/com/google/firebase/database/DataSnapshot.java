// Stand-in for Firebase Realtime Database's DataSnapshot: the real client cannot be had here.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * A copy of the value at one path when a listener was called: null, a scalar (Long, Double,
 * String, Boolean) or a map of children.
 */
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /**
     * The value as valueType: a map node becomes a bean whose fields are set by key name (keys
     * without a field are skipped, fields without a key keep their defaults); numbers convert.
     * Null when the node is missing.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) return null;
        if (type.isInstance(value)) return value;
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == float.class || type == Float.class) return number.floatValue();
        }
        if (type == boolean.class && value instanceof Boolean) return value;
        if (value instanceof Map) return toBean((Map<?, ?>) value, type);
        throw new IllegalStateException("Can't convert " + value + " to " + type.getName());
    }

    private static Object toBean(Map<?, ?> map, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Field field = findField(type, (String) entry.getKey());
                if (field == null) continue;
                field.setAccessible(true);
                field.set(bean, convert(entry.getValue(), field.getType()));
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't make a " + type.getName() + " from " + map, e);
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (field.getName().equals(name)
                        && !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    return field;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
