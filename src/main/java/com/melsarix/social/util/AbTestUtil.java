/*
 * Keeps the current HomeModuleBean experiment config in a static field and mirrors it as JSON in
 * the "global_abtest_catch" preferences file, so the group survives restarts. Readers go through
 * getConfig, which loads the cached JSON whenever the field is empty.
 */
package com.melsarix.social.util;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.melsarix.social.bean.HomeModuleBean;
import com.melsarix.social.ui.Application;

public class AbTestUtil {
    private static HomeModuleBean sConfig;

    private static void saveConfig(HomeModuleBean config) {
        if (config != null) {
            final String catchJson = new GsonBuilder().create().toJson(config);
            SharedPrefsUtil.putString("global_abtest_catch",
                    Application.getInstance(), "local_catch_modle_key", catchJson);
        }
    }

    /**
     * A null config clears only the in-memory copy; saveConfig skips null, so the next read
     * reloads the last saved JSON.
     */
    public static void setConfig(HomeModuleBean config) {
        sConfig = config;
        saveConfig(sConfig);
    }

    /**
     * Falls back to "A" only when there is no config at all; a config whose version is null
     * returns null.
     */
    public static String getGroup() {
        sConfig = getConfig();
        return sConfig != null
                ? sConfig.version
                : "A";
    }

    public static boolean isGroupB() {
        sConfig = getConfig();
        // The comparison ignores case, so both "b" and "B" count as group B.
        return sConfig != null && !TextUtils.isEmpty(sConfig.version)
                && "B".equals(sConfig.version.toUpperCase());
    }

    public static HomeModuleBean getConfig() {
        if (sConfig == null) {
            sConfig = loadCachedConfig();
        }
        return sConfig;
    }

    public static HomeModuleBean loadCachedConfig() {
        final String catchJson = SharedPrefsUtil.getString("global_abtest_catch",
                Application.getInstance(), "local_catch_modle_key", null);
        // A missing key reads back as null through the null default, and this method then returns
        // null.
        if (!TextUtils.isEmpty(catchJson)) {
            return new GsonBuilder().create().fromJson(catchJson, HomeModuleBean.class);
        }
        return null;
    }
}
