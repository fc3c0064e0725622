/*
 * Reads and writes SharedPreferences values, choosing the typed method from the runtime type of
 * the object passed in. put picks the editor method from the value's type and commits
 * synchronously, and get picks the getter from the default value's type. getString is a cast over
 * get, and resolveName chooses the file name for both, falling back to "share_data".
 */
package com.business.modulation.sdk.cache.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melsarix.social.util.prefs.SpProvider;

import java.util.Set;

public class PrefsHelper {

    /**
     * A null value removes the key. A value of an unlisted type, such as Double, matches no
     * branch, so nothing is changed but commit still runs.
     */
    public static void put(String fileName, Context context, String key, Object value) {
        SharedPreferences.Editor editor = SpProvider.getPreferences(context, resolveName(fileName), Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else if (value == null) {
            editor.remove(key);
        }
        // commit writes synchronously and blocks the calling thread until the file is saved.
        editor.commit();
    }

    public static Object get(String fileName, Context context, String key, Object defaultValue) {
        SharedPreferences sharedPreferences = SpProvider.getPreferences(context, resolveName(fileName), Context.MODE_PRIVATE);
        // Because the branch is chosen by the default's type, a stored value of a different type
        // will fail the cast inside SharedPreferences.
        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Set) {
            return sharedPreferences.getStringSet(key, (Set<String>) defaultValue);
        } else if (defaultValue == null) {
            // A null default is read as a String. For example, getString(file, ctx, key, null)
            // returns the stored string or null. A default of an unlisted type returns null
            // without reading anything.
            return sharedPreferences.getString(key, null);
        }
        return null;
    }

    public static String getString(String fileName, Context context, String key, String defaultValue) {
        return (String) get(fileName, context, key, defaultValue);
    }

    /**
     * Null or empty names become "share_data". The second check maps "share_data" to the same
     * value, so in effect any non-empty name passes through unchanged.
     */
    private static String resolveName(String fileName) {
        String name = !TextUtils.isEmpty(fileName) ? fileName : defaultName();
        name = !"share_data".equals(name) ? name : defaultName();
        return name;
    }

    private static String defaultName() {
        return "share_data";
    }
}
