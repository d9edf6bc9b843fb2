/**
 * Stand-in for Realm's native database (served only for Android devices): a small in-memory store,
 * one per RealmConfiguration, shared by every instance opened on it for as long as the process
 * lives. Transactions run at once on the calling thread.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Realm implements Closeable {

    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Does nothing; Realm's init loads its native library before any Realm can be opened.
     */
    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        Realm realm = new Realm(defaultConfiguration);
        if (!defaultConfiguration.opened) {
            defaultConfiguration.opened = true;
            if (defaultConfiguration.initialData != null) realm.executeTransaction(defaultConfiguration.initialData);
        }
        return realm;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> List<E> table(Class<?> clazz) {
        return (List<E>) configuration.store.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(table(clazz));
    }

    /**
     * Stores and returns the very object passed in, even outside a transaction or with a primary
     * key already stored; Realm returns a managed copy and throws in both cases.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        this.<E>table(object.getClass()).add(object);
        return object;
    }

    /** Copies the values onto the stored object with the same @PrimaryKey, or stores the object. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        Field key = null;
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) key = field;
        }
        String keyName = key.getName();
        for (E stored : this.<E>table(object.getClass())) {
            if (Objects.equals(RealmQuery.value(stored, keyName), RealmQuery.value(object, keyName))) {
                copyFields(object, stored);
                return stored;
            }
        }
        return copyToRealm(object);
    }

    /** A detached copy: changing it changes nothing stored until it is saved. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copyFields(Object from, Object to) {
        for (Field field : from.getClass().getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isAnnotationPresent(Ignore.class)) continue;
            field.setAccessible(true);
            try {
                field.set(to, field.get(from));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void executeTransaction(Transaction transaction) {
        // There is no rollback, so changes made before an exception stay, whereas Realm cancels
        // the transaction.
        transaction.execute(this);
    }

    public void executeTransactionAsync(Transaction transaction) {
        // Runs on the calling thread before returning, whereas Realm runs it on a background
        // thread.
        executeTransaction(transaction);
    }

    @Override
    public void close() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
