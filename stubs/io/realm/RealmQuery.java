/**
 * Stand-in for Realm's query: filters the stored objects of one class, matching fields by name.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final List<E> objects;

    RealmQuery(List<E> objects) {
        this.objects = new ArrayList<>(objects);
    }

    /**
     * An unknown field name throws only when some object is stored, whereas Realm checks the name
     * against its schema right away.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        objects.removeIf(o -> !Objects.equals(value(o, fieldName), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, long value) {
        objects.removeIf(o -> ((Number) value(o, fieldName)).longValue() != value);
        return this;
    }

    public E findFirst() {
        return objects.isEmpty() ? null : objects.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(objects);
    }

    static Object value(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(fieldName, e);
        }
    }
}
