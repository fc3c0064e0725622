/*
 * Shows short or long messages through one shared Toast. The first call creates it from its
 * context; each later call only resets the text and duration and shows it again, so messages reuse
 * one toast instead of creating new ones. Some methods also center it, and cancelToast hides it.
 */
package com.melsarix.passport.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.Toast;

/**
 * toast相关的辅助工具类
 */
public class ToastUtil {
    /**
     * Created once and kept in a static field, so it holds the first caller's context; later calls
     * use their own context only in showBar.
     */
    private static Toast sToast = null;

    public static void showShort(Context context, String content) {
        if (null == sToast) {
            sToast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(content);
            sToast.setDuration(Toast.LENGTH_SHORT);
        }
        sToast.show();
    }

    public static void showShort(Context context, int resId) {
        if (null == sToast) {
            sToast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(resId);
            sToast.setDuration(Toast.LENGTH_SHORT);
        }
        sToast.show();
    }

    public static void showLong(Context context, String content) {
        if (null == sToast) {
            sToast = Toast.makeText(context, content, Toast.LENGTH_LONG);
        } else {
            sToast.setText(content);
            sToast.setDuration(Toast.LENGTH_LONG);
        }
        sToast.show();
    }

    public static void cancelToast() {
        if (null != sToast) {
            sToast.cancel();
        }
    }

    public static void showLongCenter(Context context, int resId) {
        if (null == sToast) {
            sToast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
        } else {
            sToast.setText(resId);
            sToast.setDuration(Toast.LENGTH_LONG);
        }
        // Gravity stays set on the shared toast, so after any centered call the plain showShort
        // and showLong(String) also appear centered.
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.show();
    }

    public static void showShortCenter(Context context, String content) {
        if (null == sToast) {
            sToast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(content);
            sToast.setDuration(Toast.LENGTH_SHORT);
        }
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.show();
    }

    /**
     * Unlike showLong(String), this overload also centers the toast.
     */
    public static void showLong(Context context, int resId) {
        if (null == sToast) {
            sToast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
        } else {
            sToast.setText(resId);
            sToast.setDuration(Toast.LENGTH_LONG);
        }
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.show();
    }

    @Deprecated

    public static void showBar(Context context, String msg) {
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        // On the first call msg is shown as an ordinary toast. Once the shared toast exists, it is
        // cancelled instead and a separate toast holding only a small spinner is shown, with msg
        // unused. That toast is not stored, so cancelToast cannot hide it.
        if (null == sToast) {
            sToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            sToast.cancel();
            Toast barToast = new Toast(context);
            barToast.setView(progressBar);
            barToast.show();
            return;
        }
        sToast.show();
    }
}
