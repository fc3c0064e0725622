/*
 * Wraps the "qschou.shareInfo" preferences file behind a singleton whose SharedPreferences and
 * single Editor live in static fields. init opens the file only once, the first time it receives a
 * non-null context, and getInstance calls init with the application context. Until that happens
 * prefs and editor are null, and every instance method throws NullPointerException. The put
 * methods remove an existing key, then put the new value on the shared editor; the Sync variants
 * commit and return the result, while the others apply.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melsarix.social.ui.Application;

/**
 * SharedPreferences简单帮助类
 */
public final class PreferenceHelper {

    private static Context               context;
    private static SharedPreferences     prefs;
    private static SharedPreferences.Editor editor;
    private        static PreferenceHelper instance = new PreferenceHelper();

    private PreferenceHelper (){

    }

    /**
     * 初始化 PreferenceHelper
     *
     * @param ctx Application.getApplicationContext()
     */
    public static PreferenceHelper init (Context ctx){
        context = ctx;
        // Later calls with a different context leave the existing prefs and editor in place.
        if(prefs==null && ctx!=null){
            prefs = ctx.getSharedPreferences("qschou.shareInfo",
                                                  Context.MODE_PRIVATE
                                                  );
            // One Editor is reused for all writes, so pending edits from different callers are
            // saved together by whichever apply or commit runs next.
            editor = prefs.edit();
        }
        return instance;
    }

    public void removeKey (String key){
        editor.remove(key);
        editor.apply();
    }

    public boolean removeKeySync (String key){
        editor.remove(key);
        // commit writes synchronously and returns false if the write failed.
        return editor.commit();
    }

    public void putString(String key, String value){
        if(prefs.contains(key)){
            editor.remove(key);
        }
        editor.putString(key, value);
        editor.apply();
    }

    public boolean putStringSync(String key, String value){
        if(prefs.contains(key)){
            editor.remove(key);
        }
        editor.putString(key, value);
        return editor.commit();
    }

    public boolean putIntSync(String key, int value) {
        if(prefs.contains(key)){
            editor.remove(key);
        }
        editor.putInt(key, value);
        return editor.commit();
    }

    public boolean putLongSync(String key, long value) {
        if(prefs.contains(key)){
            editor.remove(key);
        }
        editor.putLong(key, value);
        return editor.commit();
    }


    /**
     * 取出string。缺省为“”
     */
    public String getString(String key) {
        // A missing key reads as "", the same as a key stored as ""; getInt and getLong likewise
        // return 0 for missing keys.
        return prefs.getString(key, "");
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }


    /**
     * Every call goes through init, so the file is opened on the first call that has a non-null
     * application context.
     */
    public static PreferenceHelper getInstance (){
        return init(Application.getInstance());
    }

    public String getStringOr(String key, String defValue) {
        return prefs.getString(key, defValue);
    }


    public int getIntOr(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public boolean getBooleanOr(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public boolean putBooleanSync(String key, boolean defValue) {
        if(prefs.contains(key)){
            editor.remove(key);
        }
        editor.putBoolean(key, defValue);
        return editor.commit();
    }

    public long getLongOr(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }
}
