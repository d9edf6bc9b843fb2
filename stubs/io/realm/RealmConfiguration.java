/**
 * Stand-in for Realm's configuration: holds the in-memory store of every Realm opened on it and the
 * initial data written when it is first opened. Its store is always made at the current schema
 * version, so the schema version and migration are not needed.
 */
package io.realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmConfiguration {

    final Map<Class<?>, List<? extends RealmObject>> store = new HashMap<>();
    final Realm.Transaction initialData;
    boolean opened;

    private RealmConfiguration(Realm.Transaction initialData) {
        this.initialData = initialData;
    }

    public static class Builder {

        private Realm.Transaction initialData;

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder initialData(Realm.Transaction transaction) {
            this.initialData = transaction;
            return this;
        }

        /**
         * Each build gets its own empty store, while Realm configurations that name the same file
         * share its data.
         */
        public RealmConfiguration build() {
            return new RealmConfiguration(initialData);
        }
    }
}
