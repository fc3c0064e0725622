/*
 * Holds the application Context and Application in static fields set by init, with getAppContext
 * falling back to ApplicationContextProvider when init has not run.
 */
package com.melsarix.social.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.melsarix.social.util.ApplicationContextProvider;

public class AppContextHolder {

    private static Context appContext;
    private static Application application;

    public static void init(Context context, Application application) {
        synchronized (AppContextHolder.class) {
            appContext = context;
            AppContextHolder.application = application;
        }
    }

    public static Context getAppContext() {
        if (appContext != null) {
            return appContext;
        }

        // The field is checked again under the lock, so threads racing here ask the provider only
        // once; a null from the provider leaves the field null for the next call to retry.
        synchronized (AppContextHolder.class) {
            if (appContext == null) {
                appContext = ApplicationContextProvider.get();
            }
        }

        return appContext;
    }

    public static Application getApplication() {
        // There is no fallback here: the result is null until init runs.
        return application;
    }

    public static boolean isActivityFinishing(Context context) {
        if (context instanceof Activity) {
            return ((Activity) context).isFinishing();
        }
        return false;
    }
}
