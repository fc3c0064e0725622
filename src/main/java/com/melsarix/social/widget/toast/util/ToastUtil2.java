package com.melsarix.social.widget.toast.util;

import android.content.Context;
import android.support.annotation.StringRes;

/**
 * Short toasts for a given context, by text or string resource, shown through the app's shared
 * toast; showCenteredShort puts the toast in the middle of the screen.
 */
public class ToastUtil2 {

    public static void show(Context context, String message) {
        com.melsarix.social.util.ToastUtil.showShortInContext(context, message);
    }

    public static void show(Context context, @StringRes int resId) {
        com.melsarix.social.util.ToastUtil.showShortResIdInContext(context, resId);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, @StringRes int resId) {
        show(context, resId);
    }

    public static void showCenteredShort(Context context, String message) {
        // The shared short toast is already centred.
        show(context, message);
    }
}
