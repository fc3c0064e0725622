/*
 * Helpers that write to and read from org.json objects without checked exceptions: the writers
 * swallow JSONException, and the readers turn a missing key or JSON null into a fixed default.
 */
package app.util2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    // <editor-fold desc="Put 操作">
    public static void putString(JSONObject jsonObject, String fieldName, String fieldValue) {
        // A JSONException from put is swallowed, so a rejected write such as a null name gives the
        // caller no signal.
        try {
            jsonObject.put(fieldName, fieldValue);
        } catch (JSONException e) {

        }
    }

    public static void putInt(JSONObject json, String key, int value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {

        }
    }

    public static void putLong(JSONObject json, String key, long value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {

        }
    }

    public static void putBoolean(JSONObject json, String key, boolean value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {

        }
    }

    public static void putJsonObject(JSONObject json, String key, JSONObject value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {

        }
    }

    public static void putJsonArray(JSONObject json, String key, JSONArray value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {

        }
    }

    /**
     * Puts a value of any JSON type (number, boolean, string, object, array); a null value removes
     * the key.
     */
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {

        }
    }
    // </editor-fold>

    // <editor-fold desc="Get 操作">

    /**
     * Like getString, but a null object, a missing key or JSON null all give "" instead of null.
     */
    public static String optString(JSONObject jsonObject, String fieldName) {
        if (jsonObject == null || jsonObject.isNull(fieldName)) return "";
        return jsonObject.optString(fieldName);
    }

    public static boolean getBoolean(JSONObject jsonObject, String fieldName) {
        // These readers require a non-null object, unlike optString; isNull is true both for a
        // missing key and for JSON null.
        if (jsonObject.isNull(fieldName)) return false;
        // optBoolean also accepts the strings "true" and "false" in any case; any other value
        // gives false.
        return jsonObject.optBoolean(fieldName);
    }

    public static double getDouble(JSONObject jsonObject, String fieldName) {
        if (jsonObject.isNull(fieldName)) return Double.NaN;
        // A value that cannot be read as a number, such as "abc", also yields NaN.
        return jsonObject.optDouble(fieldName);
    }

    public static int getInt(JSONObject jsonObject, String fieldName) {
        if (jsonObject.isNull(fieldName)) return 0;
        // Numeric strings are coerced and decimals truncated: "7" and 7.9 both give 7, and
        // unreadable values give 0.
        return jsonObject.optInt(fieldName);
    }

    public static long getLong(JSONObject jsonObject, String fieldName) {
        if (jsonObject.isNull(fieldName)) return 0;
        return jsonObject.optLong(fieldName);
    }

    public static String getString(JSONObject jsonObject, String fieldName) {
        if (jsonObject.isNull(fieldName)) return null;
        // Non-string values come back as text, so 5 gives "5".
        return jsonObject.optString(fieldName);
    }

    // </editor-fold>

}
