/*
 * Keeps cached credit form snapshots in one SharedPreferences file, one JSON entry per project
 * under the key "cache_" plus the uuid. loadCache and saveCache round-trip PropertyCacheInfo
 * through Gson. trimCache and clearCache both wipe the whole file. Each method catches every
 * Throwable and prints the stack trace only when DeviceInfo's adTrackingLimited is set; otherwise
 * a failure passes silently.
 */
package com.melsarix.social.project.create.step3.credit.control.bean;

import com.google.gson.Gson;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DeviceInfo;
import com.melsarix.social.util.SharedPrefsUtil;

import java.util.Map;

public class PropertyCacheStore {

    /**
     * This is all-or-nothing rather than per-entry eviction. With projectCount 5 and five stored
     * entries, the whole file is cleared. With four entries, nothing is removed. The size counts
     * every key in the file.
     */
    public static void trimCache(int projectCount) {
        try {
            Map all = SharedPrefsUtil.getAll2(AppContext.getContext(), "project_credit_in_local_cache");
            if (all != null && all.size() >= projectCount) {
                SharedPrefsUtil.clearFile(AppContext.getContext(), "project_credit_in_local_cache");
            }
        } catch (Throwable throwable) {
            if (DeviceInfo.getInstance().adTrackingLimited) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Never returns null. A missing key gives a null string, Gson turns that into null, and the
     * method then returns the fresh empty instance. A parse failure also yields a new empty
     * instance.
     */
    public static PropertyCacheInfo loadCache(String uuid) {
        PropertyCacheInfo cache = new PropertyCacheInfo();
        try {
            String key = "cache_" + uuid;
            String value = (String) SharedPrefsUtil.getValue("project_credit_in_local_cache",
                    AppContext.getContext(), key, (Object) null);
            PropertyCacheInfo info = new Gson().fromJson(value, PropertyCacheInfo.class);
            if (info != null) {
                cache = info;
            }
        } catch (Throwable throwable) {
            if (DeviceInfo.getInstance().adTrackingLimited) {
                throwable.printStackTrace();
            }
            cache = new PropertyCacheInfo();
        }
        return cache;
    }

    /**
     * A null cache is written as a default instance, so it overwrites any earlier snapshot for
     * that uuid instead of deleting it.
     */
    public static void saveCache(String uuid, PropertyCacheInfo cache) {
        if (cache == null) {
            cache = new PropertyCacheInfo();
        }
        try {
            String json = new Gson().toJson(cache);
            String key = "cache_" + uuid;
            SharedPrefsUtil.putValue("project_credit_in_local_cache",
                    AppContext.getContext(), key, (Object) json);
        } catch (Throwable throwable) {
            if (DeviceInfo.getInstance().adTrackingLimited) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Removes the entries for every project at once, not only the current one.
     */
    public static void clearCache() {
        try {
            SharedPrefsUtil.clearFile(AppContext.getContext(), "project_credit_in_local_cache");
        } catch (Throwable throwable) {
            if (DeviceInfo.getInstance().adTrackingLimited) {
                throwable.printStackTrace();
            }
        }
    }
}
