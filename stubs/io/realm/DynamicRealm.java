// Stand-in for Realm Java's DynamicRealm, the argument of RealmMigration.migrate (never run by the in-memory Realm).
package io.realm;

public abstract class DynamicRealm {
    public abstract RealmSchema getSchema();
}
