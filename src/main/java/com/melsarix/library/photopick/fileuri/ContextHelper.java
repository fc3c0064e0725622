package com.melsarix.library.photopick.fileuri;

import android.content.Context;

public class ContextHelper {

    /**
     * True for a null context or an Activity that is finishing or destroyed, where image loading
     * must not start.
     */
    public static boolean isInvalid(Context context) {
        return context == null || ActivityUtils.isActivityDestroyed(context);
    }
}
