/*
 * Reads the installed app's version code from the package manager, using the application
 * singleton's own package name, and returns 0 when that lookup fails.
 */
package com.melsarix.social.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.ui.Application;

public class AppVersionUtil {
    /**
     * 获取APP的版本号
     * @return 当前应用的版本号
     */
    public static long getVersionCode() {
        try {
            PackageInfo pi = Application.getInstance().getPackageManager().getPackageInfo(Application.getInstance().getPackageName(), 0);
            // versionCode is an int and is widened to the long return type.
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return 0;
    }
}
