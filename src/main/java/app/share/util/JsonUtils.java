/*
 * Wraps org.json puts and gets so that callers need no exception handling. Each put swallows
 * JSONException. Each get maps a missing or JSON-null key to null or 0.
 */
package app.share.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static void putString(JSONObject item, String key, String value) {
        try {
            // Under org.json put rules, a null value removes the key instead of storing it.
            item.put(key, value);
        } catch (JSONException e) {
        }
    }

    public static String getString(JSONObject item, String key) {
        // An absent key and a JSON null both give null; other values go through optString, so the
        // number 5 comes back as "5".
        return item.isNull(key) ? null : item.optString(key);
    }

    public static void putInt(JSONObject item, String key, int value) {
        try {
            item.put(key, value);
        } catch (JSONException e) {
        }
    }

    public static void putLong(JSONObject item, String key, long value) {
        try {
            item.put(key, value);
        } catch (JSONException e) {
        }
    }

    public static void putJson(JSONObject item, String key, JSONObject value) {
        try {
            item.put(key, value);
        } catch (JSONException e) {
        }
    }

    public static void putArray(JSONObject item, String key, JSONArray value) {
        try {
            item.put(key, value);
        } catch (JSONException e) {
        }
    }

    public static int getInt(JSONObject item, String key) {
        // An absent key or null gives 0, and so does a non-numeric string, through optInt.
        return item.isNull(key) ? 0 : item.optInt(key);
    }

}
