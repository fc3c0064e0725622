/*
 * Shows toasts from anywhere through the Application context. The short, resource-id and long
 * variants all reuse one shortToast and update its text and duration in place, so a new message
 * replaces the one on screen instead of queuing. The centered variant instead cancels and rebuilds
 * centeredToast on every call.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

import com.melsarix.social.ui.Application;

public class ToastUtil {
    @Nullable
    private static Toast shortToast, centeredToast;

    public static void showShort(String message) {
        showShortInContext(Application.getInstance(), message);
    }

    public static void showLong(String message) {
        // Goes through showLongInContext, the shared toast with long duration.
        showLongInContext(Application.getInstance(),message);
    }

    public static void showCenteredResId(@StringRes int resId) {
        Resources resources = Application.getInstance().getResources();
        showLong(resources.getString(resId));
    }

    public static void showCentered(String message) {
        final Context context = Application.getInstance();
        // Uses showCenteredInContext, which rebuilds centeredToast with centered gravity.
        showCenteredInContext(context,message);
    }

    public static void showShortResId(@StringRes int resId) {
        Context context = Application.getInstance();
        showShortResIdInContext(context,resId);
    }

    public static void showShortInContext(Context context, String message) {
        if (null == shortToast) {
            shortToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            shortToast.setText(message);
        }

        // The duration is reset because showLongInContext may have switched the shared toast to
        // LENGTH_LONG.
        if (shortToast.getDuration() != Toast.LENGTH_SHORT) {
            shortToast.setDuration(Toast.LENGTH_SHORT);
        }
        shortToast.setGravity(Gravity.CENTER, 0, 0);
        shortToast.show();
    }

    private static void showCenteredInContext(Context context,String message) {
        // Cancelling first hides any centered toast still on screen, so rapid calls show only the
        // newest message.
        if (centeredToast != null) centeredToast.cancel();
        centeredToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        centeredToast.setText(message);
        centeredToast.setGravity(Gravity.CENTER, 0, 0);
        centeredToast.show();
    }

    public static void showShortResIdInContext(Context context,@StringRes int resId) {
        if (null == shortToast) {
            shortToast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        } else {
            shortToast.setText(resId);
        }

        if (shortToast.getDuration() != Toast.LENGTH_SHORT) {
            shortToast.setDuration(Toast.LENGTH_SHORT);
        }
        shortToast.show();
    }

    public static void showLongInContext(Context context,String message) {
        if (null == shortToast) {
            shortToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        } else {
            shortToast.setText(message);
        }

        if (shortToast.getDuration() != Toast.LENGTH_LONG) {
            shortToast.setDuration(Toast.LENGTH_LONG);
        }
        shortToast.show();
    }
}
