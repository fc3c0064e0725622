package com.melsarix.social.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Hands out the SharedPreferences files of the app; every preferences helper opens its file here.
 */
public class SpProvider {

    public static SharedPreferences getPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
