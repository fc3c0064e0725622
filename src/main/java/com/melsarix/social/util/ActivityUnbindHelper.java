/*
 * Detaches objects belonging to a closing context from system services by reflection, so those
 * services stop holding them. clearInputMethodViews and clearSensorManagerLeak each get a system
 * service from the given context, read private fields by name, and set a field to null only when
 * it refers to that same context. clearContextLeaks runs both, input method first.
 * clearWebViewLeak clears a static field through ApplicationContextProvider instead. Each
 * reflective step sits in a try block, so a missing field or a refused access does not throw to
 * the caller.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;


import java.lang.reflect.Field;

public class ActivityUnbindHelper {

    public static void clearInputMethodViews(Context mActivityContext) {
        if (mActivityContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mActivityContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // The three fields are checked in this order. A view is cleared only when its context is
        // the identical object passed in. The first non-null view owned by another context ends
        // the loop, and later fields are left untouched.
        String[] viewNames = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f;
        Object obj_get;
        for (int i = 0; i < viewNames.length; i++) {
            String viewName = viewNames[i];
            try {
                f = imm.getClass().getDeclaredField(viewName);
                f.setAccessible(true);

                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == mActivityContext) {
                        f.set(imm, null); // 置空，破坏掉path to gc节点
                    } else {
                        break;
                    }
                }
            } catch (Throwable t) {
                // A failure on one field is printed, and the loop moves on to the next name.
                t.printStackTrace();
            }
        }
    }

    public static void clearContextLeaks(Context context) {
        clearInputMethodViews(context);
        clearSensorManagerLeak(context);
    }

    public static void clearWebViewLeak(Context context) {
        try {
            ApplicationContextProvider.setStaticField("com.android.org.chromium.android_webview.AwPasswordHandler", "sInstance", null);
        } catch (Exception e) {
            /*ignore*/
        }
    }

    public static void clearSensorManagerLeak(Context context) {
        if (context == null) {
            return;
        }
        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Object mAppContextImpl = ApplicationContextProvider.getFieldValue(sensorManager, "mAppContextImpl");
            // If the field holds null, equals throws, the catch below swallows it, and nothing is
            // changed.
            if (mAppContextImpl.equals(context)) {
                ApplicationContextProvider.setFieldValue(sensorManager, "mAppContextImpl", null);
            }
        } catch (Throwable t) {
                /*ignore*/
        }
    }

}
