// Replacement for the Firebase Realtime Database snapshot: one node of the JSON that was read. A value is
// read as the type asked (Long, Integer, Boolean or String); an object fills a class with a no-argument
// constructor field by field, by the JSON names.
package com.google.firebase.database;

import androidx.annotation.Nullable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONObject;

public final class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                children.add(new DataSnapshot(object.opt(keys.next())));
            }
        }
        return children;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        return (T) convert(value, type);
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (type == Long.class || type == long.class) {
            return ((Number) value).longValue();
        }
        if (type == Integer.class || type == int.class) {
            return ((Number) value).intValue();
        }
        if (type == Boolean.class || type == boolean.class) {
            return (Boolean) value;
        }
        if (type == String.class) {
            return value.toString();
        }
        JSONObject object = (JSONObject) value;
        try {
            Object result = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                if (object.has(field.getName())) {
                    field.setAccessible(true);
                    field.set(result, convert(object.get(field.getName()), field.getType()));
                }
            }
            return result;
        } catch (ReflectiveOperationException | org.json.JSONException e) {
            throw new IllegalArgumentException("Cannot read " + type.getName() + " from " + value, e);
        }
    }
}
