/*
 * Converts density-independent sizes to pixels and reads the default display's pixel size.
 * isViewOnScreen uses that size to test whether a view's on-screen rectangle overlaps the screen.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class ScreenUtil {

    public static int dpToPx(Context context,float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest value before truncation: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 获取屏幕的宽
     *
     * @param context 上下文
     * @return 屏幕的宽
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowMgr = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowMgr.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 获取屏幕的高
     *
     * @param context 上下文
     * @return 屏幕的高
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowMgr = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowMgr.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Returns true when any part of the view overlaps the screen, even partially. A view at x =
     * -50 with width 40 ends at -10 and gives false. Only position is checked, so a view with zero
     * size inside the bounds gives true.
     */
    public static boolean isViewOnScreen(View view) {

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        int screenWidth = ScreenUtil.getScreenWidth(view.getContext());
        int screenHeight = ScreenUtil.getScreenHeight(view.getContext());

        int viewX = location[0];
        int viewY = location[1];

        // viewLocation[0]，view左上角，相对于屏幕左边的X坐标
        // viewLocation[1]，view左上角，相对于屏幕顶部的Y坐标
        return viewX + viewWidth < 0 || viewY + viewHeight < 0 || viewX >= screenWidth || viewY >= screenHeight ? false : true;
    }
}
