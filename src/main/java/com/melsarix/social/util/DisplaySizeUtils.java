/*
 * Returns the display's full pixel size as a (width, height) Pair. By API level it chooses between
 * getRealMetrics and a reflection-based read of the raw size.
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

/**
 * Desc 屏幕尺寸
 */
public class DisplaySizeUtils {
    /**
     * 获取屏幕的宽高尺寸
     *
     * @return 返回屏幕的宽高尺寸
     */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getRealScreenSize(context);
        } else {
            return getRawScreenSize(context);
        }
    }

    /**
     * Before API 17, getRawWidth and getRawHeight are looked up by reflection; if either is
     * missing or a call fails, the size falls back to the resource DisplayMetrics.
     */
    private static Pair<Integer, Integer> getRawScreenSize(Context context) {
        Pair<Integer, Integer> pair;
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Method mGetRawW = Display.class.getMethod("getRawWidth");
            Method mGetRawH = Display.class.getMethod("getRawHeight");
            pair = new Pair<>((Integer) mGetRawW.invoke(display), (Integer) mGetRawH.invoke(display));
        } catch (Exception e) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            pair = new Pair<>(dm.widthPixels, dm.heightPixels);
        }
        return pair;
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static Pair<Integer, Integer> getRealScreenSize(Context context) {
        Pair<Integer, Integer> pair;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // getRealMetrics reports the whole display, including areas taken by system decorations.
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);
        pair = new Pair<>(realDisplayMetrics.widthPixels, realDisplayMetrics.heightPixels);
        return pair;
    }
}
