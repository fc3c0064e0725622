/*
 * Converts dp to pixels, reads the screen size, and combines the two to test whether a view
 * overlaps the screen. The screen-size methods ask WindowManager for the default display's metrics
 * on every call.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 问题：
 * 1.根据分辨率从 dp 的单位 转成为 px(像素)
 */
public class DisplayUtils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 不需要Context，按系统的屏幕密度从 dp 转成 px
     */
    public static int dp2px(float dpValue) {
        // Resources.getSystem gives the system display density, independent of any app or activity
        // configuration.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(int dpValue) {
        return dp2px((float) dpValue);
    }

    /**
     * 获取屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics reports the size available to the app, which can leave out system decoration
        // areas such as a navigation bar.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 判断view是否在屏幕上可见,View有任意部分在屏幕范围内即认为是可见的
     *
     * @param view 需要判断的view.
     * @return true表示可见， 否则不可见.
     */
    public static boolean isViewVisible(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        //view的宽度
        int width = view.getWidth();
        //view的高度
        int height = view.getHeight();
        //屏幕的宽度
        int screenWidth = getScreenWidth(view.getContext());
        //屏幕的高度
        int screenHeight = getScreenHeight(view.getContext());
        //view的原点的x坐标
        int x = location[0];
        //view的原点的y坐标
        int y = location[1];

        // Any overlap counts as visible. A 100 px wide view at x = -50 still reaches x = 50 and is
        // reported visible. The view's visibility flag and whether it is attached are not checked.
        return (x + width) >= 0 && (y + height) >= 0 && x <= screenWidth && y <= screenHeight;
    }

}
