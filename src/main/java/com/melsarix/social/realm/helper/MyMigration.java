/*
 * Upgrades the per-user Realm schema when a file written under an older schema version is opened;
 * RealmHelper installs it together with schema version 1, and moving from version 0 adds the
 * userId String column to UserRealm.
 */
package com.melsarix.social.realm.helper;

import com.melsarix.social.realm.UserRealm;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * realm数据库升级
 */
public class MyMigration implements RealmMigration {
    /**
     * 新增字段（字段已存在时跳过）
     *
     * @param schema 表结构
     * @param name   字段名
     * @param type   字段类型
     * @param arr    字段属性
     */
    private void addField(RealmObjectSchema schema, String name, Class<?> type, FieldAttribute... arr) {
        // An existing field is left as it is, so a schema that already holds the column passes
        // through unchanged.
        if (schema.hasField(name)) {
            return;
        }
        schema.addField(name, type, arr);
    }


    @Override
    public boolean equals(Object obj) {
        // All MyMigration instances count as equal and share one class-based hash code, so
        // separately created instances compare the same.
        if (obj == null)
            return false;
        return obj instanceof MyMigration;
    }

    @Override
    public int hashCode() {
        return MyMigration.class.hashCode();
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // Only the step from version 0 is defined; a file already at version 1 or later passes
        // through without change.
        RealmSchema schema = realm.getSchema();
        /*
         * oldVersion =0
         */
        if (oldVersion == 0) {
            /* version 1 UserRealm 新增字段 userId */
            addField(schema.get(UserRealm.class.getSimpleName()), "userId", String.class);

        }
    }
}
