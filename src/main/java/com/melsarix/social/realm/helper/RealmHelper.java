/*
 * Opens the app's Realm databases: a per-user Realm whose file name is the stored phone number,
 * built with schema version 1 and MyMigration, and a shared global Realm. The phone is kept in a
 * lazily created singleton and persisted through DeadlineReminder under KEY_REALM_PHONE. setPhone
 * must have stored a non-empty number before getCurrentRealm can open anything, and clear removes
 * it again.
 */
package com.melsarix.social.realm.helper;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.error.ApiException;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.DeadlineReminder;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * 本地Realm数据库
 **/
public final class RealmHelper {
    private static final String KEY_REALM_PHONE = "realm_phone";
    private static final String NAME_GLOBAL_REALM = "global";
    /**
     * Files written under a lower version are passed to MyMigration.migrate when opened.
     */
    private static final int SCHEMA_VERSION_CURRENT = 1;

    private static RealmHelper sRealmHelper;

    private String phone;

    private RealmHelper(Context context) {
        config(context);
    }

    /**
     * RealmConfiguration
     */
    private static RealmConfiguration buildCurrentRealmConfiguration(String phone) {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name(phone);
        builder.schemaVersion(SCHEMA_VERSION_CURRENT);
        builder.migration(new MyMigration());

        return builder.build();
    }

    private void config(Context context) {
        phone = DeadlineReminder.getInstance(context).getString(KEY_REALM_PHONE);
    }

    /**
     * 获取自定义的realm数据库实例
     *
     * @return 本地Realm数据库
     */
    public static Realm getCurrentRealm() throws ApiException {
        String phone = RealmHelper.getInstance().getPhone();
        if (TextUtils.isEmpty(phone)) {
            throw new ApiException("Realm phone must not null");
        }
        RealmConfiguration configuration;
        try {
            configuration = buildCurrentRealmConfiguration(phone);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // 初始化Realm后重新构建配置
            Realm.init(Application.getInstance());
            configuration = buildCurrentRealmConfiguration(phone);
        }
        return Realm.getInstance(configuration);
    }

    public static Realm getGlobalRealm() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // The global Realm has no migration: on a schema change its file is deleted and recreated
        // empty. Each call returns an instance the caller must close, as Region.hasRegions does.
        builder.deleteRealmIfMigrationNeeded();
        builder.name(NAME_GLOBAL_REALM);
        return Realm.getInstance(builder.build());
    }


    /**
     * 获取工具类实例
     *
     * @return sRealmHelper
     */
    public static RealmHelper getInstance() {
        // Created on first use with the application context, which reads the stored phone once.
        if (sRealmHelper == null) {
            sRealmHelper = new RealmHelper(Application.getInstance());
        }
        return sRealmHelper;
    }

    /**
     * 清除保存的手机号码
     */
    public void clear() {
        phone = null;
        // 清除存储
        DeadlineReminder.getInstance(Application.getInstance()).remove(KEY_REALM_PHONE);
    }

    /**
     * 获取手机号码
     *
     * @return phone
     */
    String getPhone() {
        // An empty cached phone is refreshed from storage on each call, so a number saved after
        // the singleton was built is still picked up.
        if (TextUtils.isEmpty(this.phone)) {
            this.phone = DeadlineReminder.getInstance(Application.getInstance()).getString(KEY_REALM_PHONE);
        }
        return this.phone;
    }

    /**
     * 设置手机号码
     */
    public void setPhone(String phone) {
        // Empty or null input is ignored and the previous phone stays in place; only clear removes
        // it.
        if (TextUtils.isEmpty(phone)){
            return;
        }
        this.phone = phone;
        // 持久化存储
        DeadlineReminder.getInstance(Application.getInstance()).putString(KEY_REALM_PHONE, phone);
    }


}
