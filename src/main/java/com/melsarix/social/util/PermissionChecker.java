/*
 * Checks runtime permissions against the application context taken from Application.me().
 */
package com.melsarix.social.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.melsarix.social.ui.Application;

public class PermissionChecker {


    private final Context context;

    /**
     * The application context is captured once here, so the checker holds no activity reference.
     */
    public PermissionChecker() {
        this.context = Application.me();
    }

    public boolean anyPermissionDenied(String... permissions) {
        // Returns true at the first denied permission; an empty argument list gives false.
        for (String permission : permissions) {
            if (isPermissionDenied(permission)) {
                return true;
            }
        }
        return false;
    }

    public boolean isPermissionDenied(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }
}
