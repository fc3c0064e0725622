/*
 * Keeps a single ProjectCreateCache as JSON through SharedPrefsUtil, in the file
 * "project_draft_in_local_cache" under the key "cache", using the application context from
 * AppContextHolder. Every method catches any Throwable and reports it only when debug is enabled,
 * so failures never reach callers.
 */
package com.melsarix.social.project.create.step3;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.melsarix.social.util.AppConfig;
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.DebugLog;

public class ProjectCreateCacheStore {

    public static ProjectCreateCache loadCache() {
        ProjectCreateCache cache = null;
        try {
            // Missing data reads as null, and Gson returns null for a null string. The method then
            // falls back to a new empty cache, so callers never get null.
            String json = (String) SharedPrefsUtil.getValue("project_draft_in_local_cache", AppContextHolder.getAppContext(), "cache", null);
            DebugLog.logInfo("------->>>获取缓存中信息：" + json);
            cache = new Gson().fromJson(json, ProjectCreateCache.class);
        } catch (Throwable e) {
            if (AppConfig.getInstance().debug) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return cache == null ? new ProjectCreateCache() : cache;
    }

    public static void saveCache(ProjectCreateCache cache) {
        try {
            // Saving null stores an empty cache rather than removing the entry; clearCache is the
            // way to remove it.
            if (cache == null) {
                cache = new ProjectCreateCache();
            }
            String json = new Gson().toJson(cache);
            DebugLog.logInfo("------->>>缓存信息：" + json);
            SharedPrefsUtil.putValue("project_draft_in_local_cache", AppContextHolder.getAppContext(), "cache", json);
        } catch (Throwable e) {
            if (AppConfig.getInstance().debug) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    public static void clearCache() {
        try {
            SharedPrefsUtil.clearFile(AppContextHolder.getAppContext(), "project_draft_in_local_cache");
        } catch (Throwable e) {
            if (AppConfig.getInstance().debug) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }
}
