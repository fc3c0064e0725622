/*
 * Stores string values by key in a disk cache opened once, in a template folder under the app
 * cache directory. If the app context is missing or opening fails, the cache stays null. In that
 * case put does nothing and get returns null. Errors are logged or printed and then swallowed.
 */
package app.template.cache.prefs;

import android.util.Log;

import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.FileUtil;
import com.melsarix.social.util.disk.DiskCache;

import java.io.File;

public class TemplateObjectCache {
    private static DiskCache diskCache;

    static {
        try {
            if (AppContext.getContext() != null) {
                File diskCacheFile = new File(FileUtil.getCacheDir(AppContext.getContext()), "template");
                // Opens with one value per entry, so put and get both use index 0, and with a 30
                // MB size cap (1024 * 1024 * 30 = 31457280 bytes).
                diskCache = DiskCache.open(diskCacheFile, 1, 1, 1024 * 1024 * 30, 3000);
            }

        } catch (Throwable throwable) {
            Log.e("TemplateObjectCache", "" + throwable);
        }
    }

    /**
     * 添加缓存数据
     */
    public static void put(String key, String value) {
        try {
            if (diskCache != null) {
                DiskCache.Editor diskCacheEditor = diskCache.edit(key);
                diskCacheEditor.set(0, value);
                diskCacheEditor.commit();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static String get(String key) {
        try {
            if (diskCache != null) {
                DiskCache.Snapshot diskCacheSnapshot = diskCache.get(key);
                if (diskCacheSnapshot != null) {
                    return diskCacheSnapshot.getString(0);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }
}
