/*
 * Looks up resource ids by reflection in the generated R classes of the package given at
 * construction. Each getter names a nested R class and delegates to reflectRes. The field read is
 * the stored type prefix joined to the key. Any failure falls back to a fixed default id.
 */
package com.melsarix.passport.res;

import android.util.Log;

import com.melsarix.passport.R;

import java.lang.reflect.Field;

public class QSCResProxy implements IQSCResProxy {
    private final String TAG = QSCResProxy.class.getSimpleName();

    private String currentType;
    private String packagePath;

    public QSCResProxy(String currentType, String packagePath) {
        this.currentType = currentType;
        this.packagePath = packagePath;
    }

    /**
     * Any exception ends up here, such as a missing class, a missing field or a non-int field: it
     * is logged and defaultValue comes back. For example, type "qsc" and key "_colorPrimary" read
     * field qsc_colorPrimary.
     */
    private int reflectRes(String className, String key, int defaultValue) {
        try {
            Class<?> aClass = Class.forName(className);
            Field field = aClass.getField(currentType + key);
            return field.getInt(aClass);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return defaultValue;
        }
    }

    @Override
    public int getColorRes(String key) {
        // A color that is not found becomes the platform transparent color.
        return reflectRes(packagePath + ".R$color", key, android.R.color.transparent);
    }

    @Override
    public int getDrawableRes(String key) {
        // A drawable that is not found falls back to the launcher mipmap, not to a drawable.
        return reflectRes(packagePath + ".R$drawable", key, R.mipmap.ic_launcher);
    }

    @Override
    public int getMipmapRes(String key) {
        return reflectRes(packagePath + ".R$mipmap", key, R.mipmap.ic_launcher);
    }

    @Override
    public int getStringRes(String key) {
        return reflectRes(packagePath + ".R$string", key, R.string.none);
    }
}
