package com.melsarix.social.util;

import android.content.pm.PackageManager;

import com.melsarix.social.ui.Application;

public class VersionUtils {

    /**
     * The int versionCode of this app's own package is widened to long. If the package is not
     * found, 0 is returned.
     */
    public static long getVersionCode(){
        long versionCode;
        try {
            versionCode = Application.getInstance().getPackageManager().getPackageInfo(Application.getInstance().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
        return versionCode;
    }
}
