/*
 * Shows toasts through two reused static Toast objects, so a new message replaces the one on
 * screen instead of queuing behind it. Short messages and plain long messages share one instance,
 * whose text, duration and gravity are updated in place. Centered long messages use the other
 * instance, which is cancelled and rebuilt on each call. The overloads without a Context use the
 * application context from Application.me().
 */
package com.melsarix.social.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.melsarix.social.ui.Application;

/**
 * Toast显示统一处理
 */
public class ToastUtils {
    //使用单例的Toast显示提示
    private static Toast shortToast = null;
    private static Toast longToast = null;

    //用于显示居中的提示
    public static void showCenteredShort(String what) {
        showCenteredShort(Application.me(), what);
    }


    public static void showLong(int what) {
        String s;
        // getString throws Resources.NotFoundException for an unknown id.
        s = Application.me().getResources().getString(what);
        showCenteredLong(s);
    }

    public static void showCenteredLong(String what) {
        showCenteredLong(Application.me(), what);
    }

    public static void showCenteredShort(int what) {
        showCenteredShort(Application.me(), what);
    }

    public static void showLong(String what) {
        showLong(Application.me(), what);
    }


    private static void showCenteredLong(Context context, String what) {
        if (longToast != null) {
            // Cancelling the previous long toast hides it at once, so only the latest long message
            // shows.
            longToast.cancel();
        }
        longToast = Toast.makeText(context, what, Toast.LENGTH_LONG);
        longToast.setText(what);
        longToast.setGravity(Gravity.CENTER, 0, 0);
        longToast.show();
    }

    public static void showCenteredShort(Context context, String what) {
        if (shortToast == null) {
            shortToast = Toast.makeText(context, what, Toast.LENGTH_SHORT);
        } else {
            // Reusing the toast only swaps its text, so rapid calls update one toast instead of
            // stacking several.
            shortToast.setText(what);
        }
        // showLong may have been the last to use this shared toast, so the duration is reset to
        // short.
        if (shortToast.getDuration() != Toast.LENGTH_SHORT) {
            shortToast.setDuration(Toast.LENGTH_SHORT);
        }
        // showLong never sets gravity, so it keeps whatever was set here.
        shortToast.setGravity(Gravity.CENTER, 0, 0);
        shortToast.show();
    }

    public static void showLong(Context context, String what) {
        if (shortToast == null) {
            shortToast = Toast.makeText(context, what, Toast.LENGTH_LONG);
        } else {
            shortToast.setText(what);
        }
        if (shortToast.getDuration() != Toast.LENGTH_LONG) {
            shortToast.setDuration(Toast.LENGTH_LONG);
        }
        shortToast.show();
    }

    public static void showCenteredShort(Context context, int resId) {
        if (shortToast == null) {
            // The toast is built with the context from the first call that creates it, and the
            // static field keeps it afterwards.
            shortToast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        } else {
            shortToast.setText(resId);
        }

        if (shortToast.getDuration() != Toast.LENGTH_SHORT) {
            shortToast.setDuration(Toast.LENGTH_SHORT);
        }
        shortToast.setGravity(Gravity.CENTER, 0, 0);
        shortToast.show();
    }
}
