/*
 * Thin typed wrapper over Android SharedPreferences, obtained through SpProvider in private mode.
 * The runtime type of the value passed in picks which getter or putter runs, and getString casts
 * the generic read to a String. A null or empty file name resolves to share_data.
 */
package app.template.cache.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melsarix.social.util.prefs.SpProvider;

import java.util.Set;

public class SharedPrefsCache {
    /**
     * 按类型获取值
     */
    public static Object getValue(String sp_name, Context context, String key, Object defaultValue) {
        SharedPreferences sharedPreferences = SpProvider.getPreferences(context, resolvePrefsName(sp_name), Context.MODE_PRIVATE);
        // The default's type selects the getter; for example, an Integer default reads with
        // getInt. A null default reads as a string, and an unsupported type returns null without
        // reading.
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
            // The cast to a Set of String is unchecked at run time.
            return sharedPreferences.getStringSet(key, (Set<String>) defaultValue);
        } else if (defaultValue == null) {
            return sharedPreferences.getString(key, null);
        } else {
            return null;
        }
    }

    /**
     * 按类型设置值
     *
     * @param sp_name      sp文件名
     * @param context      上下文
     * @param key          字段key
     * @param defaultValue 字段value
     */
    public static void putValue(String sp_name, Context context, String key, Object defaultValue) {
        SharedPreferences.Editor editor = SpProvider.getPreferences(context, resolvePrefsName(sp_name), Context.MODE_PRIVATE).edit();
        // Despite its name, defaultValue is the value written, and its type selects the putter.
        if (defaultValue instanceof String) {
            editor.putString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            editor.putInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            editor.putBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            editor.putFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            editor.putLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Set) {
            editor.putStringSet(key, (Set<String>) defaultValue);
        } else if (defaultValue == null) {
            // A null value deletes the key instead of storing null. An unsupported type writes
            // nothing, but the editor is still committed.
            editor.remove(key);
        }
        // commit writes synchronously and blocks the calling thread until the write finishes,
        // unlike apply.
        editor.commit();
    }

    /**
     * 获取string字段
     *
     * @param sp_name      sp文件名
     * @param context      上下文
     * @param key          字段key
     * @param defaultValue 字段value
     * @return sp 文件中字段的值
     */
    public static String getString(String sp_name, Context context, String key, String defaultValue) {
        // If a value of a different type is stored under this key, SharedPreferences throws
        // ClassCastException.
        return ((String) getValue(sp_name, context, key, defaultValue));
    }

    private static String resolvePrefsName(String prefsName) {
        // Null or empty names fall back to share_data.
        if (TextUtils.isEmpty(prefsName) || defaultPrefsName().equals(prefsName)) {
            return defaultPrefsName();
        }
        return prefsName;
    }

    private static String defaultPrefsName() {
        return "share_data";
    }
}
