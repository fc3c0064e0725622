/*
 * Clears references that system services hold to a given Context, using reflection, so that a
 * finished screen's context is not kept alive. fixLeaks runs the input-method and sensor clean-ups
 * together. The Chromium password-handler clean-up is separate and does not use its context
 * argument. Failures are caught in every method, so none of them throws.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.util.ApplicationContextProvider;

import java.lang.reflect.Field;

/**
 * 解决常用的内存泄漏
 */
public class LeakFixer {

    public static void fixLeaks(Context context){
        clearInputMethodViews(context);
        clearSensorContext(context);
    }

    public static void clearChromiumPasswordHandler(Context context) {
        try {
            // Resets the static sInstance field by class and field name. Any exception is
            // swallowed.
            ApplicationContextProvider.setStaticField("com.android.org.chromium.android_webview.AwPasswordHandler", "sInstance", null);
        }catch (Exception e){

        }
    }

    public static void clearInputMethodViews(Context context){
        if(context == null){
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager == null){
            return;
        }

        // The fields are checked in this order. If a field holds a View from a different context,
        // the method returns and skips the rest.
        String[] names = new String[] {"mCurRootView", "mServedView", "mNextServedView"};
        for (String name : names) {
            try {
                Field field = inputMethodManager.getClass().getDeclaredField(name);
                field.setAccessible(true);
                Object obj = field.get(inputMethodManager);
                if(obj  == null || !(obj instanceof View)){
                    continue;
                }
                if(((View)obj).getContext() == context){
                    field.set(inputMethodManager, null);
                } else {
                    return;
                }
            } catch (Throwable throwable) {
                // A failure on one field, such as the field not existing on this platform, is
                // printed through ThrowableExtension and the loop moves on to the next field.
                ThrowableExtension.printStackTrace(throwable);
            }
        }

    }

    public static void clearSensorContext(Context context){
        if(context == null) return;
        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Object mContextInstance = ApplicationContextProvider.getFieldValue(sensorManager, "mAppContextImpl");
            // The field is set to null only when it refers to the same context. Every Throwable,
            // including a missing field, is ignored.
            if (mContextInstance.equals(context)) {
                ApplicationContextProvider.setFieldValue(sensorManager, "mAppContextImpl", null);
            }
        }catch (Throwable e){
            //ignore
        }
    }

}
