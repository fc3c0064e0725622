/*
 * Caches remote files on disk by URL and hands back their local paths. A single instance owns an
 * LRU DiskCache with MD5 file names. load reports through CacheListener, returning a cached file
 * at once or running a DownloadTask under a per-URL lock and then reading the cache again. The
 * download runs on the calling thread, so load blocks until it finishes.
 */
package com.melsarix.social.filecache;

import android.content.Context;
import android.text.TextUtils;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.melsarix.social.util.FileUtil;
import com.melsarix.social.util.AppContext;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class FileDownloadCache {

    private static final String CACHE_DIR_NAME = "file_downloader_cache";
    private static final String IMAGE_CACHE_DIR_NAME = "uil-images";

    private static FileDownloadCache instance;
    private DiskCache diskCache;

    protected Map<String, ReentrantLock> locks;

    /**
     * If the LruDiskCache constructor throws IOException, diskCache stays null and locks unset;
     * load then fails at once, getCachedPath returns null, and getLock creates the map when first
     * called.
     */
    private FileDownloadCache() {
        try {
            File cacheDir = getDownloadCacheDir(AppContext.getContext());
            File reserveCacheDir = getImageCacheDir(AppContext.getContext());
            Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
            // The cache holds up to 20 * 1024 * 1024 bytes, which is 20 MB, and 0 for the file
            // count means this library sets no count limit; the image directory is the reserve
            // location used when the main one is unavailable.
            diskCache = new LruDiskCache(cacheDir, reserveCacheDir, fileNameGenerator, 20 * 1024 * 1024, 0);
            locks = new WeakHashMap<>();
        } catch (IOException e) {
            // can't cache
        }
    }

    public interface CacheListener {
        void onStart(String url);

        void onSuccess(String url, String cachePathOfUrl);

        void onFailure(String url);
    }

    /**
     * Returns the uil-images folder inside the download directory, or the download directory
     * itself when that folder cannot be made, and null on any exception.
     */
    private File getImageCacheDir(Context context) {
        try {
            File cacheDir = getDownloadCacheDir(context);
            File individualCacheDir = new File(cacheDir, IMAGE_CACHE_DIR_NAME);
            if (individualCacheDir.exists() || individualCacheDir.mkdir()) {
                cacheDir = individualCacheDir;
            }
            return cacheDir;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Weak keys mean a URL's lock can be dropped once no caller still holds that URL string;
     * synchronized, so callers of one URL get the same lock.
     */
    private synchronized ReentrantLock getLock(String url) {
        if (locks == null) {
            locks = new WeakHashMap<>();
        }

        ReentrantLock lock = locks.get(url);
        if (lock == null) {
            lock = new ReentrantLock();
            locks.put(url, lock);
        }

        return lock;
    }

    public static FileDownloadCache getInstance() {
        if (instance == null) {
            instance = new FileDownloadCache();
        }
        return instance;
    }

    /**
     * Checks a local path, not a URL: true only for an existing entry that is not a directory.
     */
    public boolean isFileCached(String filePath) {
        File file = new File(filePath);
        return file.exists() && !file.isDirectory();
    }

    /**
     * Builds file_downloader_cache under the cache directory FileUtil gives for AppContext's
     * context, and returns null on any exception.
     */
    private File getDownloadCacheDir(Context context) {
        try {
            File baseDir = FileUtil.getCacheDir(AppContext.getContext());
            return new File(baseDir, CACHE_DIR_NAME);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when no cached file exists or on any error, including a null diskCache.
     */
    public String getCachedPath(String url) {
        try {
            File file = diskCache.get(url);
            if (file != null && file.exists()) {
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
            // nothing
        }
        return null;
    }

    /**
     * onStart always fires first; an empty or null url, or a disk cache that could not be opened,
     * gives onFailure at once and nothing is downloaded.
     */
    public void load(Context context, final String url, final CacheListener listener) {
        listener.onStart(url);
        if (TextUtils.isEmpty(url) || diskCache == null) {
            listener.onFailure(url);
            return;
        }
        try {
            // A cache hit skips the download; a lookup error falls through to downloading.
            File file = diskCache.get(url);
            if (file != null && file.exists()) {
                listener.onSuccess(url, file.getAbsolutePath());
                return;
            }
        } catch (Exception e) {
        }

        // Runs only after a successful download; the file is looked up again so the listener
        // receives the cached path, and onFailure fires if the cache still has none.
        DownloadTask.DownloadCallback callback = new DownloadTask.DownloadCallback() {

            @Override
            public void onDownloaded(String url) {
                try {
                    File file = diskCache.get(url);
                    if (file != null && file.exists()) {
                        listener.onSuccess(url, file.getAbsolutePath());
                        return;
                    }
                } catch (Exception e) {
                }
                listener.onFailure(url);
            }
        };
        // getLock gives every load of the same URL one shared lock, so a second concurrent load
        // waits and then finds the file already cached.
        DownloadTask task = new DownloadTask(diskCache, url, getLock(url), callback);
        task.execute();
    }

}
