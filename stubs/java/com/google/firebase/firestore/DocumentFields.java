// Part of the stand-in for Cloud Firestore, since firebase-firestore is not served here: converts
// model objects to and from the field maps documents are stored as.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DocumentFields {

    private DocumentFields() {
    }

    /**
     * A new map of the object's declared instance fields, keyed by @PropertyName or field name;
     * a Map is copied as it is. Lists and dates are copied too, so the caller's later changes stay
     * out of the store.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        if (data instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) data).entrySet()) {
                map.put(entry.getKey(), copy(entry.getValue()));
            }
            return map;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            for (Field field : instanceFields(data.getClass())) {
                map.put(key(field), copy(field.get(data)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    /**
     * An instance from the no-argument constructor, with each field whose key is in the map set to
     * a copy of the stored value; fields without a stored value keep their defaults.
     */
    static <T> T toObject(Map<String, Object> data, Class<T> valueType) {
        try {
            T instance = valueType.getDeclaredConstructor().newInstance();
            for (Field field : instanceFields(valueType)) {
                String key = key(field);
                if (data.containsKey(key)) {
                    field.set(instance, copy(data.get(key)));
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not deserialize to " + valueType.getName(), e);
        }
    }

    private static Object copy(Object value) {
        if (value instanceof List) {
            return new ArrayList<>((List<?>) value);
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    private static List<Field> instanceFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String key(Field field) {
        PropertyName name = field.getAnnotation(PropertyName.class);
        return name != null ? name.value() : field.getName();
    }
}
