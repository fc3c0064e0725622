/*
 * Immersive mode counts as available only on API 19 or later; enabled is private and never
 * reassigned, so it stays true.
 */
package com.melsarix.social.util.statusbar;

import android.os.Build;

/**
 * 判断沉侵式系统是否可用
 */
public class ImmersiveSupport {
    private static boolean enabled = true;

    public static boolean isImmersiveAvailable() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && enabled);
    }
}
