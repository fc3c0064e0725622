/*
 * Persists one step-3 form draft as Gson JSON under a single key in a SharedPrefsUtil file, and
 * reads it back or clears it. saveCache and loadCache use the same file name and key, and
 * clearCache clears that same file name. Every method catches all Throwables, so callers never see
 * a failure. Failures only print a stack trace when DeviceInfo's adTrackingLimited flag is set.
 */
package com.melsarix.social.project.create.step3;

import com.google.gson.Gson;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DeviceInfo;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.SharedPrefsUtil;

/**
 * 项目Step3创建页面本地输入缓存
 */

public class ProjectCreateCacheHelper {

    /**
     * 保存缓存信息
     *
     * @param cache 缓存信息
     */
    public static void saveCache(ProjectCreateCache cache) {

        // A null argument is swapped for an empty cache, so saving null stores the JSON of an
        // empty object.
        if (cache == null) {
            cache = new ProjectCreateCache();
        }

        try {

            String json = new Gson().toJson(cache);

            Logger.log("------->>>设置缓存信息：" + json);

            // Stored under the key "cache" in the "project_draft_in_local_cache" file. loadCache
            // reads the same pair.
            SharedPrefsUtil.putValue("project_draft_in_local_cache",
                    AppContext.getContext(), "cache", (Object) json);

        } catch (Throwable throwable) {

            if (DeviceInfo.getInstance().adTrackingLimited) {
                throwable.printStackTrace();
            }

        }

    }

    /**
     * 加载缓存
     *
     * @return 缓存元素
     */
    public static ProjectCreateCache loadCache() {

        // Default result, so callers always get a non-null object even when nothing is stored.
        ProjectCreateCache cache = new ProjectCreateCache();

        try {
            String json = (String) SharedPrefsUtil.getValue("project_draft_in_local_cache",
                    AppContext.getContext(), "cache", (Object) null);

            Logger.log("------->>>获取缓存中信息：" + json);

            // With no stored value, json is null and Gson returns null, so the empty default from
            // above is kept.
            ProjectCreateCache temp = new Gson().fromJson(json,ProjectCreateCache.class);

            if (temp != null)
                cache = temp;

        } catch (Throwable throwable) {

            if (DeviceInfo.getInstance().adTrackingLimited) {
                throwable.printStackTrace();
            }
            // Unreadable or wrongly typed stored data also ends as an empty cache, not an
            // exception.
            cache = new ProjectCreateCache();
        }

        return cache;
    }

    /**
     * 清空缓存信息
     */
    public static void clearCache() {
        try {
            // After this, loadCache returns an empty cache.
            SharedPrefsUtil.clearFile(AppContext.getContext(), "project_draft_in_local_cache");
        } catch (Throwable throwable) {

            if (DeviceInfo.getInstance().adTrackingLimited) {
                throwable.printStackTrace();
            }
        }
    }
}
