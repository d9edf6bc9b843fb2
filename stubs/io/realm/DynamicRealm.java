/**
 * Stand-in for Realm's schema-less Realm handed to a migration (the in-memory store never migrates).
 */
package io.realm;

public class DynamicRealm {
}
