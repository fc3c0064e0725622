/*
 * Returns the full resolution of the default display as a width-height pair. From API 17 it uses
 * getRealMetrics, which includes system bar areas. Earlier versions call getRawWidth and
 * getRawHeight by reflection, and fall back to resource display metrics when those calls fail.
 */
package com.melsarix.social.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class ScreenSizeUtils {
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static Pair<Integer, Integer> getRealScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    private static Pair<Integer, Integer> getRawScreenSize(Context context) {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Method mGetRawW = Display.class.getMethod("getRawWidth");
            Method mGetRawH = Display.class.getMethod("getRawHeight");
            Integer realW = (Integer) mGetRawW.invoke(display);
            Integer realH = (Integer) mGetRawH.invoke(display);
            return new Pair<>(realW, realH);
        } catch (Exception e) {
            // The fallback metrics can leave out system decoration areas, so the result may be
            // smaller than the panel.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return new Pair<>(metrics.widthPixels, metrics.heightPixels);
        }
    }

    /**
     * 返回屏幕的分辨率，如720x1280等
     */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        // JELLY_BEAN_MR1 is API 17, where getRealMetrics was added; the TargetApi on
        // getRealScreenSize relies on this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getRealScreenSize(context);
        } else {
            return getRawScreenSize(context);
        }
    }
}
