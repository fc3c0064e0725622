package com.melsarix.social.widget.lvmaomao.toast;

import android.content.Context;

/**
 * Short toasts for a given context, shown through the app's shared toast so a new message
 * replaces the one on screen.
 */
public class ToastUtil {

    public static void show(Context context, String message) {
        com.melsarix.social.util.ToastUtil.showShortInContext(context, message);
    }

    public static void showInContext(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
