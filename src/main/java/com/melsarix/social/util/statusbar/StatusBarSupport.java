/*
 * Placeholder support needs API level 19 or higher and the enabled flag, which starts true.
 */
package com.melsarix.social.util.statusbar;

import android.os.Build;

/**
 * 状态栏，用于是否兼容 添加状态栏占位View来实现沉浸式通知栏
 *
 */

public class StatusBarSupport {
    private static boolean enabled = true;

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && enabled;
    }
}
