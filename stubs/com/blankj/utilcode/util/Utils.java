// Stand-in for Blankj's AndroidUtilCode (com.blankj:utilcode; the served 1.30.7 is built on AndroidX, the app on the
// support library): the application that the other utils use.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Context;

public final class Utils {
    private static Application app;

    public static void init(Context context) {
        app = (Application) context.getApplicationContext();
    }

    /** The application given to init, or else the process's current one. */
    public static Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Utils.init(Context) was not called", e);
            }
        }
        return app;
    }
}
