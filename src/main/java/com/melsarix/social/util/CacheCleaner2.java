/*
 * Deletes files from the app's internal cache directory, from the external cache directory when
 * storage is mounted, and from any extra directories passed by path; all routes end in
 * deleteChildren.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清缓存工具类
 * 清除用户的缓存，通常就是清除/data/data/<packageName>/cache 目录下的文件
 */
public class CacheCleaner2 {

    /**
     * 删除 /data/data/<packageName>/cache 目录下的文件
     */
    public static void clearInternalCache(Context context) {
        File externalCacheDir = context.getCacheDir();
        deleteChildren(externalCacheDir);
    }

    /**
     * 判断 sdcard 是否存在，存在则删除 /sdcard/Android/data/<packageName>/cache 目录下的文件
     */
    public static void clearExternalCache(Context context) {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File externalCacheDir = context.getExternalCacheDir();
            deleteChildren(externalCacheDir);
        }
    }

    /**
     * 清除给定目录下的文件
     */
    public static void clearDirectory(String file) {
        File externalCacheDir = new File(file);
        deleteChildren(externalCacheDir);
    }

    /**
     * 清除所有缓存数据
     */
    public static void clearAll(Context context, String... others) {
        clearInternalCache(context);
        clearExternalCache(context);
        // A null varargs array ends the call after the two cache clears; each extra path is
        // cleared in the order given.
        if (others == null) {
            return;
        }
        for (String directory : others) {
            clearDirectory(directory);
        }
    }

    /**
     * A subdirectory is emptied first, so it can be deleted too; a null, missing or
     * non-directory path is skipped.
     */
    private static void deleteChildren(File dir) {
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteChildren(file);
                }
                file.delete();
            }
        }
    }
}
