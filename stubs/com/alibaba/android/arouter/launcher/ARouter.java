// Stand-in for Alibaba ARouter (com.alibaba:arouter-api, whose init scans the APK's dex for generated route tables):
// routes are the activities of the app's manifest that carry @Route(path); build(path).withX(...).navigation() opens
// the one registered for the path, inject(target) runs the target's generated X$$ARouter$$Autowired. No services or
// interceptors are registered, so navigation(ServiceClass) answers null.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();
    private static Context context;

    public static synchronized void init(Application application) {
        context = application;
        ROUTES.clear();
        try {
            ActivityInfo[] activities = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (int i = 0; activities != null && i < activities.length; i++) {
                try {
                    Class<?> clazz = Class.forName(activities[i].name);
                    Route route = clazz.getAnnotation(Route.class);
                    if (route != null) {
                        ROUTES.put(route.path(), clazz);
                    }
                } catch (ClassNotFoundException e) {
                    Log.w(TAG, "No class for activity " + activities[i].name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static void openLog() {
    }

    public static void openDebug() {
    }

    public Postcard build(String path) {
        return new Postcard(path, null);
    }

    public Postcard build(Uri uri) {
        return new Postcard(uri.getPath(), uri);
    }

    public void inject(Object target) {
        try {
            Class<?> syringe = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired");
            ((ISyringe) syringe.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ClassNotFoundException e) {
            // the target has no routed fields
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T> T navigation(Class<? extends T> service) {
        return null;
    }

    /** Starts the activity registered for the postcard's path; answers null (and starts nothing) when none is. */
    public Object navigation(Context from, Postcard postcard) {
        Class<?> target;
        synchronized (ARouter.class) {
            target = ROUTES.get(postcard.getPath());
        }
        if (target == null) {
            Log.w(TAG, "There is no route for " + postcard.getPath());
            return null;
        }
        if (from == null) {
            from = context;
        }
        Intent intent = new Intent(from, target).putExtras(postcard.getExtras());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        return null;
    }
}
