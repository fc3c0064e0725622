/*
 * Keeps the current Activity behind a WeakReference, so holding it here does not stop the Activity
 * from being garbage-collected.
 */
package com.melsarix.social.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 跟踪当前界面所在的Activity
 */
public class CurrentActivity {
    private static WeakReference<Activity> currentActivity = new WeakReference<Activity>(null);

    public synchronized static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<Activity>(activity);
    }

    /**
     * Clears the held reference in place instead of swapping it for a new one.
     */
    public synchronized static void clearCurrentActivity() {
        if (currentActivity != null && currentActivity.get() != null) {
            currentActivity.clear();
        }
    }
}
