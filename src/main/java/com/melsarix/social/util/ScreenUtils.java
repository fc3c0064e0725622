/*
 * Caches screen width and height in public static fields after the first read, offers forced
 * refreshes, compares the screen against a size, and URL-encodes the device model.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 屏幕相关的一些属性
 */
@SuppressWarnings({"ResultOfMethodCallIgnored", "unused"})
public class ScreenUtils {

    public static int screenWidth;
    public static int screenHeight;

    public static int getScreenWidth(Context context) {
        return getScreenWidth(context, false);
    }

    public static int getScreenWidth(Context context, boolean forceGet) {
        // A cached nonzero width is reused unless forceGet is true; a fresh read also updates the
        // cache shared by all callers.
        if (screenWidth != 0 && !forceGet) {
            return screenWidth;
        }
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        screenWidth = display.getWidth();
        return screenWidth;
    }

    public static int getScreenHeight(Context context) {
        return getScreenHeight(context, false);
    }

    public static int getScreenHeight(Context context, boolean forceGet) {
        if (screenHeight != 0 && !forceGet) {
            return screenHeight;
        }
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        screenHeight = display.getHeight();
        return screenHeight;
    }

    public static boolean isScreenAtMost(int width, int height) {
        // Forces fresh reads through AppContextHolder.getApplication(), so AppContextHolder.init
        // must have run first. The result is true when either side is within its limit, e.g. a
        // 720x1600 screen against 720x1280 gives true.
        int curWidth = getScreenWidth(AppContextHolder.getApplication(), true);
        int curHeight = getScreenHeight(AppContextHolder.getApplication(), true);
        return curWidth <= width || curHeight <= height;
    }

    public static String getEncodedDeviceModel() {
        try {
            // Spaces become + under URL encoding, e.g. a model string X 1 gives X+1; null is
            // returned only when UTF-8 is reported as unsupported.
            return URLEncoder.encode(Build.MODEL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            return null;
        }
    }
}
