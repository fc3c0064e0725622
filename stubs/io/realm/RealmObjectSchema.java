// Stand-in for Realm Java's RealmObjectSchema, changed in RealmMigration.migrate (never run by the in-memory Realm).
package io.realm;

public abstract class RealmObjectSchema {
    public abstract boolean hasField(String fieldName);

    public abstract RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes);
}
