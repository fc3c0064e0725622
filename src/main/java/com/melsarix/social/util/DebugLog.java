/*
 * Gives one entry point per log level, each taking a message, so callers can keep log calls in
 * place.
 */
package com.melsarix.social.util;

/**
 * Logging hooks; all methods are no-ops.
 */
public class DebugLog {

    private static boolean enabled;

    /**
     * Set once at start-up; isEnabled and isDebug report it.
     */
    public static void init(boolean debug) {
        enabled = debug;
    }

    public static void logVerbose(String msg) {
    }

    public static void logDebug(String msg) {
    }

    public static void logDebug(String tag, String msg, Throwable throwable) {
    }

    public static void logInfo(String msg) {
    }

    public static void logWarning(String msg) {
    }

    public static void logError(String msg) {
    }

    public static void logError(String tag, String msg, Throwable throwable) {
    }

    public static void log(String msg) {
    }

    public static void log(String tag, String msg) {
    }

    public static void debug(String tag, String msg) {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDebug() {
        return enabled;
    }

    public static void assertTrue(boolean condition) {
    }
}
