/*
 * Null-tolerant helpers around org.json: the put methods swallow JSONException so callers need no
 * try block, and the get methods return a fixed default when the key is missing or holds JSON
 * null.
 */
package com.business.modulation.sdk.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JsonUtils.java
 *
 */
public class JsonUtils {

    /**
     * JSONObject.put throws JSONException for a null name, which is silently ignored here, leaving
     * the object unchanged; a null object still throws NullPointerException.
     */
    public static void putString(JSONObject object, String name, String value) {
        try {
            object.put(name, value);
        } catch (JSONException e) {
        }
    }

    public static void putInt(JSONObject object, String name, int value) {
        try {
            object.put(name, value);
        } catch (JSONException e) {
        }
    }

    public static void putLong(JSONObject object, String name, long value) {
        try {
            object.put(name, value);
        } catch (JSONException e) {
        }
    }

    public static void putBoolean(JSONObject object, String name, boolean value) {
        try {
            object.put(name, value);
        } catch (JSONException e) {
        }
    }

    public static void putJsonObject(JSONObject object, String name, JSONObject value) {
        try {
            object.put(name, value);
        } catch (JSONException e) {
        }
    }

    public static void putJsonArray(JSONObject object, String name, JSONArray value) {
        try {
            object.put(name, value);
        } catch (JSONException e) {
        }
    }

    /**
     * isNull is true for both an absent key and an explicit JSON null, so both give null here,
     * while a non-string value comes back in its string form.
     */
    public static String getString(JSONObject object, String name) {
        return object.isNull(name) ? null : object.optString(name);
    }

    /**
     * Absent or null gives NaN so callers can tell it apart from a stored 0; a value that cannot
     * be read as a number also gives NaN through optDouble.
     */
    public static double getDouble(JSONObject object, String name) {
        return object.isNull(name) ? Double.NaN : object.optDouble(name);
    }

    /**
     * Absent or null gives 0, the same as a stored 0.
     */
    public static long getLong(JSONObject object, String name) {
        return object.isNull(name) ? 0 : object.optLong(name);
    }

    public static int getInt(JSONObject object, String name) {
        return object.isNull(name) ? 0 : object.optInt(name);
    }

    /**
     * False unless the value is present and reads as true.
     */
    public static boolean getBoolean(JSONObject object, String name) {
        return (!object.isNull(name) && object.optBoolean(name));
    }
}
