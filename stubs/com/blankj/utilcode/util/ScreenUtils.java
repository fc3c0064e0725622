// Stand-in for Blankj's AndroidUtilCode ScreenUtils (see Utils.java).
package com.blankj.utilcode.util;

public final class ScreenUtils {
    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
