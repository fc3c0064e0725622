/*
 * Opens a disk-backed string cache in a "template" folder under the app's disk cache directory,
 * once, when the class loads. It offers put and get of one string per key, stored at index 0. If
 * the app context is missing or opening throws, cache stays null, put does nothing and get returns
 * null.
 */
package com.business.modulation.sdk.cache.prefs;

import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.util.FileUtil;
import com.melsarix.social.util.disk.DiskCache;

import java.io.File;

public class DiskTemplateCache {
    private static final String TAG = "b";
    private static DiskCache cache;

    static {
        try {
            if (AppContextHolder.getAppContext() != null) {
                // The maximum-size argument is 1024 * 1024 * 30 = 31,457,280 bytes, that is 30 MB.
                cache = DiskCache.open(new File(FileUtil.getCacheDir(AppContextHolder.getAppContext()), "template"), 1, 1, 1024 * 1024 * 30, 3000);
            }
        } catch (Throwable e) {
            Log.e("TemplateObjectCache", "" + e);
        }
    }

    public static void put(String key, String value) {
        try {
            if (cache != null) {
                // Writes the value at index 0 and commits. Any Throwable along the way is caught
                // and printed, never thrown to the caller.
                DiskCache.Editor editor = cache.edit(key);
                editor.set(0, value);
                editor.commit();
            }
        } catch (Throwable throwable) {
            ThrowableExtension.printStackTrace(throwable);
        }
    }

    public static String get(String key) {
        try {
            if (cache != null) {
                // A key with no snapshot falls through to return null, which is the same result as
                // a failure.
                DiskCache.Snapshot snapshot = cache.get(key);
                if (snapshot != null) {
                    return snapshot.getString(0);
                }
            }
        } catch (Throwable throwable) {
            ThrowableExtension.printStackTrace(throwable);
        }
        return null;
    }

}
