/*
 * Caches the default display's width and height in static fields. It reads them from WindowManager
 * only when the cached value is 0 or the caller asks for a refresh. It also URL-encodes the device
 * model name.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ScreenSize {
    public static int cachedWidth;
    public static int cachedHeight;

    public static int getScreenHeight(Context context) {
        return getScreenHeight(context, false);
    }

    public static int getScreenWidth(Context context) {
        return getScreenWidth(context, false);
    }

    public static int getScreenHeight(Context context, boolean refresh) {
        // A cached 0 means the value hasn't been read yet. Callers pass refresh to reread, for
        // example after rotation changes the size.
        if (cachedHeight == 0 || refresh) {
            Display display = ((WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay();
            cachedHeight = display.getHeight();
        }

        return cachedHeight;
    }

    public static int getScreenWidth(Context context, boolean refresh) {
        if (cachedWidth == 0 || refresh) {
            Display display = ((WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay();
            cachedWidth = display.getWidth();
        }

        return cachedWidth;
    }

    /**
     * 传入的宽或高是否>= 当前屏幕宽度
     * @param width 像素值，不是dp值哦
     * @param height 像素值，不是dp值哦
     */
    public static boolean isSmallerThanScreen(int width, int height) {
        // Refreshes the cached width and returns true when either argument reaches it. For
        // example, width 1080 on a 1080-pixel-wide screen gives true.
        return getScreenWidth(AppContext.getApplication(),true) <= width ||
                getScreenWidth(AppContext.getApplication(),true) <= height;
    }

    public static String getUrlEncodedModel() {
        String result = null;
        try {
            // URLEncoder uses form encoding, so spaces in the model name become "+". If encoding
            // fails, null is returned.
            result = URLEncoder.encode(Build.MODEL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
