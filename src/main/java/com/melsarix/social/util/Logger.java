package com.melsarix.social.util;

/**
 * Every method is empty, so nothing is logged, but callers still build their message strings.
 */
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
}
