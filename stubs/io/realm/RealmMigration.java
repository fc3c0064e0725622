// Stand-in for Realm Java's RealmMigration (the in-memory Realm of stubs/io/realm). The in-memory Realm keeps no file
// from an older schema, so it never runs a migration.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
