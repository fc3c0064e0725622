/*
 * Sends error, info and warning messages to android.util.Log, tagged with the calling class and
 * prefixed with the caller's method and line taken from the thread's stack trace.
 */
package com.melsarix.passport.test;

import android.util.Log;

public class QSCLog {
    private static final boolean DEBUG = true;

    public static void d(String message) {
        if (DEBUG) {
            StackTraceElement element = getInvoker();
            message = "【" + element.getMethodName() + ":" + element.getLineNumber() + "】" + message;
        }
    }

    /**
     * Null is ignored; otherwise the trace is printed even when DEBUG is off.
     */
    public static void e(Throwable e) {
        if (e == null)
            return;
        e.printStackTrace();
    }

    public static void e(String message) {
        if (DEBUG) {
            StackTraceElement arr = getInvoker();
            String tag = arr.getClassName(), msg = "【" + arr.getMethodName() + ":" + arr.getLineNumber() + "】" + message;
            Log.e(tag, msg);
        }
    }

    private static StackTraceElement getInvoker() {
        // Index 4 has to be the caller of the public QSCLog method, so getInvoker must be called
        // directly from that method; an extra layer of calls in between would pick the wrong
        // frame.
        return Thread.currentThread().getStackTrace()[4];
    }

    public static void i(String message) {
        if (DEBUG) {
            StackTraceElement arr = getInvoker();
            String tag = arr.getClassName(), msg = "【" + arr.getMethodName() + ":" + arr.getLineNumber() + "】" + message;
            Log.i(tag, msg);
        }
    }

    public static void v(String message) {
        if (DEBUG) {
            StackTraceElement arr = getInvoker();
            message = "【" + arr.getMethodName() + ":" + arr.getLineNumber() + "】" + message;
        }
    }

    public static void w(String message) {
        if (DEBUG) {
            StackTraceElement arr = getInvoker();
            String tag = arr.getClassName(), msg = "【" + arr.getMethodName() + ":" + arr.getLineNumber() + "】" + message;
            Log.w(tag, msg);
        }
    }

}
