package com.melsarix.social.app;

import android.app.Application;

/**
 * Per-process helper that the Application creates in onCreate (Application.createAppHelper) and
 * hands out through Application.getAppHelper(); it keeps the application it was made for.
 */
public class AppHelper {

    private final Application application;

    public AppHelper(Application application) {
        this.application = application;
    }
}
