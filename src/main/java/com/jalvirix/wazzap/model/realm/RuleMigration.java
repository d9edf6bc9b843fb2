/*
 * Realm calls this when a stored schema version is older than the configured one, but it changes
 * nothing for any pair of versions.
 */
package com.jalvirix.wazzap.model.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Upgrades stored data to the current schema version (1). No older schema exists yet, so there is
 * nothing to convert.
 */
public class RuleMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }
}
