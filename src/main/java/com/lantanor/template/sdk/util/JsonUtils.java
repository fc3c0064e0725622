/*
 * Wraps org.json writes and reads so callers need no try/catch: the put helpers drop a failed
 * write silently, and the get helpers turn a missing or JSON-null field into null or 0. Every
 * helper needs a non-null object.
 */
package com.lantanor.template.sdk.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static void putString(JSONObject object, String name, String value) {
        try {
            object.put(name, value);
        } catch (JSONException ex) {
            // Ignore.
        }
    }

    public static void putInt(JSONObject object, String name, int value) {
        try {
            object.put(name, value);
        } catch (JSONException ex) {
            // Ignore.
        }
    }

    public static void putLong(JSONObject object, String name, long value) {
        try {
            object.put(name, value);
        } catch (JSONException ex) {
            // Ignore.
        }
    }

    public static void putObject(JSONObject object, String name, JSONObject value) {
        try {
            object.put(name, value);
        } catch (JSONException ex) {
            // Ignore.
        }
    }

    public static void putArray(JSONObject object, String name, JSONArray value) {
        try {
            object.put(name, value);
        } catch (JSONException ex) {
             // Ignore.
        }
    }


    /**
     * isNull is true both for an absent key and for a JSON null; otherwise optString converts
     * other value types, so a number 5 comes back as "5".
     */
    public static String getString(JSONObject object, String name) {
        if (object.isNull(name)) {
            return null;
        }
        return object.optString(name);
    }

    /**
     * optInt coerces numeric strings, so "12" gives 12, while a non-numeric value also gives 0,
     * the same as a missing one.
     */
    public static int getInt(JSONObject object, String name) {
        if (object.isNull(name)) {
            return 0;
        }

        return object.optInt(name);
    }
}
