/*
 * Keeps one JSON-serialized PropertyCacheInfo per project in the SharedPrefsUtil file
 * "project_credit_in_local_cache", under the key "cache_" plus the uuid. Every method catches any
 * Throwable, so callers never see a failure, and the throwable is passed to
 * ThrowableExtension.printStackTrace only when debug is set.
 */
package com.melsarix.social.project.create.step3.credit.control.bean;

import com.google.gson.Gson;
import com.melsarix.social.util.AppConfig;
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.util.SharedPrefsUtil;

import java.util.Map;

public class PropertyCacheHelper {

  //本地缓存条数达到maxSize时全部清空
  public static void trimLocalCache(int maxSize) {
    try {
      Map<String, ?> all = SharedPrefsUtil.getAll2(AppContextHolder.getAppContext(), "project_credit_in_local_cache");
      // Uses >=, so with maxSize 4 three cached projects are kept and a fourth entry wipes them
      // all; a null map leaves the store untouched.
      if (all != null && all.size() >= maxSize) {
        SharedPrefsUtil.clearFile(AppContextHolder.getAppContext(), "project_credit_in_local_cache");
      }
    } catch (Throwable t) {
      if (AppConfig.getInstance().debug) {
        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(t);
      }
    }
  }

  /**
   * Always returns a non-null object: a missing entry, a value Gson maps to null, or any cast or
   * parse error yields a fresh PropertyCacheInfo.
   */
  public static PropertyCacheInfo loadCache(String uuid) {
    PropertyCacheInfo info = new PropertyCacheInfo();
    try {
      String temp = (String) SharedPrefsUtil.getValue("project_credit_in_local_cache", AppContextHolder.getAppContext(), "cache_" + uuid, (Object) null);
      info = new Gson().fromJson(temp, PropertyCacheInfo.class);
      if (info == null) {//无缓存时返回空对象
        info = new PropertyCacheInfo();
      }
    } catch (Throwable t) {
      if (AppConfig.getInstance().debug) {
        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(t);
      }
      info = new PropertyCacheInfo();
    }
    return info;
  }

  /**
   * A null info stores the JSON of an empty object, overwriting any earlier draft for that uuid.
   */
  public static void saveCache(String uuid, PropertyCacheInfo info) {
    if (info == null) {
      info = new PropertyCacheInfo();
    }
    try {
      String save = new Gson().toJson(info);
      SharedPrefsUtil.putValue("project_credit_in_local_cache", AppContextHolder.getAppContext(), "cache_" + uuid, (Object) save);
    } catch (Throwable t) {
      if (AppConfig.getInstance().debug) {
        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(t);
      }
    }
  }

  public static void clearLocalCache() {
    try {
      // Removes the drafts of every project, not just one uuid.
      SharedPrefsUtil.clearFile(AppContextHolder.getAppContext(), "project_credit_in_local_cache");
    } catch (Throwable t) {
      if (AppConfig.getInstance().debug) {
        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(t);
      }
    }
  }
}
