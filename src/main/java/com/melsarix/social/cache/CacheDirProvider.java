/*
 * Picks a directory for downloader cache files, trying three places in order: an app folder on
 * external storage, the context's internal cache directory, and finally a fixed path under the
 * app's data folder built from the package name. getCacheDirectory makes the choice.
 * getExternalCacheDir builds and creates the external folder and returns null on failure, which
 * sends the caller on to the next option.
 */
package com.melsarix.social.cache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.melsarix.social.util.AppConfig;

import java.io.File;
import java.io.IOException;

public class CacheDirProvider {
    public static File getCacheDirectory(Context context) {
        String state = "";
        // If reading the storage state throws either of these errors, state stays empty and never
        // equals MEDIA_MOUNTED, so external storage is skipped.
        try {
            state = android.os.Environment.getExternalStorageState();
        } catch (NullPointerException e) {
        } catch (IncompatibleClassChangeError e) {
        }
    	File appCacheDir = null;
        if (android.os.Environment.MEDIA_MOUNTED.equals(state) && hasWritePermission(context)) {
        	appCacheDir = getExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/downloader_v1/";
            Log.w("SDK_CACHE", "Can't define system cache directory! " + cacheDirPath + " will be used.");
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    private static File getExternalCacheDir(Context context) {
        // The resulting path is the external storage root, then AppConfig's externalDirName, then
        // file, the package name and downloader_v1.
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(),AppConfig.getInstance().externalDirName), "file");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "downloader_v1");
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                Log.w("SDK_CACHE", "Unable to create external cache directory");
                return null;
            }
            try {
                // The .nomedia marker is only attempted when the folder was just created; if
                // writing it fails, that is logged and the folder is still returned.
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                Log.i("SDK_CACHE", "Can't create \".nomedia\" file in application external cache directory");
            }
        }
        return appCacheDir;
    }

    private static boolean hasWritePermission(Context context) {
        return (context.checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);
    }
}
