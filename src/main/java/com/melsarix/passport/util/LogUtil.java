/*
 * Static wrappers over android.util.Log that use one fixed tag; each writes only when DEBUG is
 * true, so with it false every call does nothing.
 */
package com.melsarix.passport.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    /**
     * log标志
     */
    private static final String TAG = "qsc_passport";
    /**
     * 测试模式
     */
    private static final boolean DEBUG = false;

    public static void logV(String msg) {
        // DEBUG is a compile-time constant, so when it is false the compiler may drop the call
        // entirely.
        if (DEBUG) {
            Log.v(TAG, msg);
        }
    }

    public static void logD(String msg) {
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void logW(String msg) {
        if (DEBUG) {
            Log.w(TAG, msg);
        }
    }

    public static void logE(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }
}
