/*
 * Logging facade in which every method has an empty body and isEnabled returns false, so each call
 * returns at once with no output. Arguments are still evaluated at the call site, so any string
 * concatenation passed in still runs.
 */
package com.melsarix.social.util;

public class Logger {

    public static void logDebug(String msg) {
    }


    public static void logTagged(String tag, String msg) {
    }

    public static void logInfo(String msg) {
    }

    public static void logWarn(String msg) {
    }

    public static void logError(String msg) {
    }

    public static void logError(String tag, String msg, Throwable throwable) {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static void log(String msg) {
    }

    public static void log(String tag, String msg) {
    }

    public static void log(String tag, String msg, Throwable throwable) {
    }

    public static void debug(String msg) {
    }

    public static void info(String msg) {
    }

    public static void error(String msg) {
    }

    public static void print(String msg) {
    }
}
