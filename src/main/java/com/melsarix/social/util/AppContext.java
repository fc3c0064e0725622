/*
 * Holds the process-wide Context and Application in static fields that init fills under the class
 * lock. getContext falls back to ApplicationContextProvider only while no context has been stored.
 * getApplication has no fallback and returns null until init runs.
 */
package com.melsarix.social.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;


/**
 * App全局上下文
 *
 */
public class AppContext {
    private static Context context;
    private static Application application;

    public static void init(Context context, Application application) {
        synchronized (AppContext.class) {
            AppContext.context = context;
            AppContext.application = application;
        }
    }

    /**
     * The lock plus second null check keep concurrent first callers from each fetching the
     * provider context; whichever value gets stored is then reused.
     */
    public static Context getContext() {
        // Fast path without a lock; falls back to ApplicationContextProvider only if init was never
        // called.
        if(context != null) {
            return context;
        }
        synchronized (AppContext.class) {
            if(context == null) {
                context = ApplicationContextProvider.get();
            }
        }
        return context;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Only an Activity can report finishing; an application or service context always yields
     * false.
     */
    public static boolean isActivityFinishing(Context context) {
        if(context instanceof Activity) {
            return ((Activity) context).isFinishing();
        }
        return false;
    }
}
