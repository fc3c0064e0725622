/*
 * Reads and writes SharedPreferences values through one type switch, so callers pass Object values
 * and defaults instead of choosing a typed method. Every path first resolves the file name,
 * mapping null or empty names to the default "share_data" file, then gets the preferences from
 * SpProvider in private mode. The runtime class of the value on writes, or of the default on
 * reads, selects the typed call. putValue saves asynchronously with apply, and putValueCommit
 * saves synchronously with commit. The typed getters and putters just cast around getValue and
 * putValue.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melsarix.social.util.prefs.SpProvider;

import java.util.Map;

/**
 * 数据保存类
 * 基于SP实现，是对于SharedPreferences类方法的整合，相对原生更简单易用
 */
@SuppressWarnings("all")
public class SharedPrefsUtil {

    //+ default implement

    //默认实现who
    public static Object getShared(String key, Object defValue) {
        // Uses the application context from AppContext and the default file.
        return getShared(AppContext.getContext(), key, defValue);
    }

    //默认实现who
    public static void putShared(String key, Object value) {
        putShared(AppContext.getContext(), key, value);
    }

    //同步实现who
    public static void putValueCommit(String fileName, Context who, String key, Object value) {
        // The branches test String, Integer, Boolean, Float, Long and Set in that order; null
        // removes the key, and any other type writes nothing, although the editor is still
        // committed.
        SharedPreferences pref = SpProvider.getPreferences(who, resolveFileName(fileName), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else if (value instanceof java.util.Set)
            editor.putStringSet(key, (java.util.Set) value);
        else if (value == null)
            editor.remove(key);
        // commit writes to disk before returning and blocks the caller, unlike the apply used in
        // putValue.
        editor.commit();
    }

    //+ basic implement

    public static Object getShared(Context who, String key, Object defValue) {
        // Passing "share_data", null or "" as the file name all resolve to the same file.
        return getValue("share_data", who, key, defValue);
    }

    public static void putShared(Context who, String key, Object value) {
        putValue("share_data", who, key, value);
    }

    public static Object getValue(String fileName, Context who, String key, Object defValue) {
        SharedPreferences pref = SpProvider.getPreferences(who, resolveFileName(fileName),Context.MODE_PRIVATE);
        // The class of the default decides the getter: getValue(f, ctx, "k", 0) reads an int and
        // getValue(f, ctx, "k", 0L) reads a long. Reading a key that was stored under a different
        // type throws ClassCastException from SharedPreferences.
        if (defValue instanceof String)
            return pref.getString(key, (String) defValue);
        else if (defValue instanceof Integer)
            return pref.getInt(key, (Integer) defValue);
        else if (defValue instanceof Boolean)
            return pref.getBoolean(key, (Boolean) defValue);
        else if (defValue instanceof Float)
            return pref.getFloat(key, (Float) defValue);
        else if (defValue instanceof Long)
            return pref.getLong(key, (Long) defValue);
        else if (defValue instanceof java.util.Set)
            return pref.getStringSet(key, (java.util.Set) defValue);
        else if (defValue == null)
            return pref.getString(key, null);
        // Reached only for a default of an unsupported type, such as Double; it returns null
        // without reading the file.
        return null; //defValue只能是上述基本数据类型
    }

    public static void putValue(String fileName, Context who, String key, Object value) {
        SharedPreferences pref = SpProvider.getPreferences(who, resolveFileName(fileName),Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else if (value instanceof java.util.Set)
            editor.putStringSet(key, (java.util.Set) value);
        else if (value == null)
            editor.remove(key);
        // apply queues the disk write and returns at once; putValueCommit is the blocking
        // alternative.
        editor.apply();
    }

    public static String getString(String fileName, Context who, String key, String defValue){
        return (String) getValue(fileName,who,key,defValue);
    }

    public static int getInt(String fileName, Context who, String key, int defValue){
        // Unboxing cannot meet null here, because the Integer default routes getValue to getInt,
        // which returns a value.
        return (int) getValue(fileName,who,key,defValue);
    }

    public static boolean getBoolean(String fileName, Context who, String key, boolean defValue){
        return (boolean) getValue(fileName,who,key,defValue);
    }

    public static void putString(String fileName, Context who, String key, String value){
        putValue(fileName,who,key,value);
    }

    public static void clearFile(Context who, String fileName){
        SharedPreferences pref = SpProvider.getPreferences(who, resolveFileName(fileName), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Removes every key in the resolved file, not only the keys written through this class.
        editor.clear();
        editor.apply();
    }

    public static void putInt(String fileName, Context who, String key, int value){
        putValue(fileName,who,key,value);
    }

    public static void putBoolean(String fileName,Context who, String key, boolean value){
        putValue(fileName,who,key,value);
    }

    /**
     * Returns the whole key-to-value map of the resolved file.
     */
    public static Map<String, ?> getAll2(Context who, String fileName){
        SharedPreferences pref = SpProvider.getPreferences(who, resolveFileName(fileName), Context.MODE_PRIVATE);
        return pref.getAll();
    }

    private  static String resolveFileName(String fileName){
        // Null or empty names and the literal default name both map to the default file.
        if(TextUtils.isEmpty(fileName) || "share_data".equals(fileName)){
            return defaultFileName();
        }
        return fileName;
    }

    private static String defaultFileName(){
        return "share_data";
    }
}
