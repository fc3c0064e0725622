/*
 * Fetches one URL into a universal-image-loader DiskCache and reports success through a callback.
 * execute holds the caller-supplied lock while it checks the cache and downloads, so tasks that
 * share a lock for the same URL run one at a time and later ones find the cached file. All work
 * runs on the thread that calls execute.
 */
package com.melsarix.social.filecache;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.melsarix.social.util.Logger;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

public class DownloadTask {
    private static final Executor executor = Executors.newFixedThreadPool(3);

    private final DiskCache cache;
    private final String url;
    private final DownloadCallback callback;
    private final ReentrantLock lock;

    public interface DownloadCallback {

        void onDownloaded(String url);

    }

    public DownloadTask(DiskCache cache, String url, ReentrantLock lock, DownloadCallback callback) {
        this.cache = cache;
        this.url = url;
        this.lock = lock;
        this.callback = callback;
    }

    /**
     * Returns the cache's save result; any exception, including content that is not an InputStream
     * failing the cast, is logged and gives false.
     */
    private boolean download() {

        try {
            InputStream is = (InputStream) new URL(url).getContent();
            if (is != null) {
                try {
                    return cache.save(url, is, null);
                } finally {
                    is.close();
                }
            }
        } catch (Exception e) {
            Logger.logDebug("----->>>downloadImage:error:" + e.getMessage());
        }

        return false;
    }

    /**
     * Up to three attempts: retry counts 3, 2, 1 down to 0 and the loop stops at the first
     * success; only success calls the callback, so after three failures nothing is reported.
     */
    private void downloadWithRetry() {
        int retry = 3;

        boolean success;
        do {
            success = download();
            retry--;
        } while (!success && retry > 0);

        if (success) {
            callback.onDownloaded(url);
        }
    }

    /**
     * Throwables are printed, not thrown, and the lock is released in finally on every path,
     * including the cache-hit return.
     */
    public void execute() {
        lock.lock();
        try {
            File file = cache.get(url);
            if (file != null && file.exists()) {
                callback.onDownloaded(url);
                return;
            }
            downloadWithRetry();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

}
