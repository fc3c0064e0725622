/*
 * Finds a writable cache folder for downloads. It prefers a "downloader_v1" folder on external
 * storage, then falls back to the app's internal cache, and finally to a fixed internal path.
 * getCacheDirectory checks the mount state and the write permission before it calls
 * getExternalCacheDirectory. That method creates the folder and a ".nomedia" marker on first use,
 * and returns null if the folder can't be created.
 */
package com.melsarix.social.download;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.melsarix.social.util.DeviceInfo;

import java.io.File;
import java.io.IOException;

public class StorageUtil {
    private static File getExternalCacheDirectory(Context context) {
        // The path nests the DeviceInfo osVersion value, a "file" folder, the package name and
        // "downloader_v1" under the external storage root.
        File externalCacheDir = new File(new File(Environment.getExternalStorageDirectory(), DeviceInfo.getInstance().osVersion), "file");
        File dir = new File(new File(externalCacheDir, context.getPackageName()), "downloader_v1");
        if (dir.exists()) {
            return dir;
        }
        if (dir.mkdirs()) {
            try {
                // ".nomedia" tells the media scanner to skip this folder. If it can't be created,
                // the failure is only logged and the directory is still returned.
                new File(dir, ".nomedia").createNewFile();
            } catch (IOException e) {
                Log.i("SDK_CACHE", "Can't create \".nomedia\" file in application external cache directory");
            }
            return dir;
        }
        Log.w("SDK_CACHE", "Unable to create external cache directory");
        return null;
    }

    private static boolean hasWriteStoragePermission(Context context) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0;
    }

    public static File getCacheDirectory(Context context) {
        String state = "";
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError e) {
            // state stays empty, so external storage is treated as unavailable
        }
        File appCacheDir = null;
        // The && short-circuits, so the permission is checked only when storage is mounted.
        if (Environment.MEDIA_MOUNTED.equals(state) && hasWriteStoragePermission(context)) {
            appCacheDir = getExternalCacheDirectory(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            // This is the last resort. The path is returned as-is and is not created here.
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/downloader_v1/";
            Log.w("SDK_CACHE", "Can't define system cache directory! " + cacheDirPath + " will be used.");
            return new File(cacheDirPath);
        }
        return appCacheDir;
    }
}
