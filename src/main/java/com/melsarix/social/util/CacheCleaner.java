/*
 * Deletes what is inside the app's cache directories and inside any paths the caller names, but
 * keeps the directories themselves. Each public method resolves a File and passes it to the one
 * private recursive routine. clearAllCache runs the internal cache first, then the external cache,
 * then each extra path in order.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheCleaner {
    /**
     * 清除外部缓存目录
     */
    public static void clearExternalCache(Context context) {
        // The external cache is cleared only while external storage reports mounted; otherwise it
        // is skipped without notice.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            clearDirectoryContents(context.getExternalCacheDir());
        }
    }

    /**
     * 清除内部缓存目录
     */
    public static void clearInternalCache(Context context) {
        clearDirectoryContents(context.getCacheDir());
    }

    /**
     * 清除指定文件夹
     */
    public static void clearDirectory(String path) {
        clearDirectoryContents(new File(path));
    }

    /**
     * 清除所有缓存目录
     */
    public static void clearAllCache(Context context, String... more) {
        clearInternalCache(context);
        clearExternalCache(context);
        if (more != null) {
            for (String one : more) {
                clearDirectory(one);
            }
        }
    }

    /**
     * 清除目录下内容
     */
    private static void clearDirectoryContents(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File[] children = directory.listFiles();
            // listFiles returns null when the directory can't be read, and then nothing is
            // removed.
            if (children == null) {
                return;
            }
            // A subdirectory is emptied before its delete, because File.delete can't remove a
            // directory that still has entries. Delete results are ignored, so an entry that can't
            // be removed simply stays.
            for (File child : children) {
                if (child.isDirectory()) {
                    clearDirectoryContents(child);
                }
                child.delete();
            }
        }
    }

}
