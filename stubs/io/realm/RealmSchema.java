// Stand-in for Realm Java's RealmSchema, read in RealmMigration.migrate (never run by the in-memory Realm).
package io.realm;

public abstract class RealmSchema {
    public abstract RealmObjectSchema get(String className);
}
