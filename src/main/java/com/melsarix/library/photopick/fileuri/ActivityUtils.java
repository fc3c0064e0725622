package com.melsarix.library.photopick.fileuri;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

public class ActivityUtils {

    /**
     * True when the context is an Activity that is finishing or (API 17 and above) destroyed.
     * Any other context counts as alive.
     */
    public static boolean isActivityDestroyed(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return true;
            }
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
        }
        return false;
    }
}
