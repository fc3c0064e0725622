/*
 * Wraps one SharedPreferences file and its editor, offering getters with fixed or caller-chosen
 * defaults and setters that commit each write at once. getInstance opens a fixed account-info
 * file, while openPrefs opens any named file; both use private mode.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class DeadlineReminder {
    private SharedPreferences prefs;
    /**
     * One editor is created with the wrapper and reused by every write.
     */
    private SharedPreferences.Editor prefsEditor;

    public static DeadlineReminder getInstance(Context mContext) {
        return openPrefs(mContext, "qschou.accountInfo");
    }

    /**
     * A missing key reads as 0 here and as an empty string in getString. The OrDefault variants
     * let the caller choose the fallback.
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getStringOrDefault(String key, String defval) {
        return prefs.getString(key, defval);
    }

    public boolean getBooleanOrDefault(String key, boolean defval) {
        return prefs.getBoolean(key, defval);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * Each put commits synchronously on the calling thread. It returns whether the value was
     * written to storage, so false means the write failed.
     */
    public boolean putInt(String key, int value) {
        if (prefs.contains(key)) {
            prefsEditor.remove(key);
        }
        prefsEditor.putInt(key, value);
        return prefsEditor.commit();
    }

    public boolean putBoolean(String key, boolean value) {
        if (prefs.contains(key)) {
            prefsEditor.remove(key);
        }
        prefsEditor.putBoolean(key, value);
        return prefsEditor.commit();
    }

    public boolean putLong(String key, long value) {
        if (prefs.contains(key)) {
            prefsEditor.remove(key);
        }
        prefsEditor.putLong(key, value);
        return prefsEditor.commit();
    }

    public boolean putString(String key, String value) {
        if (prefs.contains(key)) {
            prefsEditor.remove(key);
        }
        prefsEditor.putString(key, value);
        return prefsEditor.commit();
    }

    public boolean remove(String key) {
        prefsEditor.remove(key);
        return prefsEditor.commit();
    }

    /**
     * Removes every key in this wrapper's file only, committed at once.
     */
    public boolean clear() {
        prefsEditor.clear();
        return prefsEditor.commit();
    }

    /**
     * Each call returns a separate wrapper bound to the named file, so holders of earlier
     * results keep reading and writing their own file.
     */
    public static DeadlineReminder openPrefs(Context mContext, String name) {
        DeadlineReminder reminder = new DeadlineReminder();
        reminder.prefs = mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        reminder.prefsEditor = reminder.prefs.edit();
        return reminder;
    }
}
