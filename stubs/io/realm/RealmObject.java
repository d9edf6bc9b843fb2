/**
 * Stand-in for Realm's base class of stored model objects.
 */
package io.realm;

public abstract class RealmObject {
}
