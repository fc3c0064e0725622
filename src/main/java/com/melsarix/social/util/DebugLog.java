/*
 * Gives one entry point per log level, each taking a message, so callers can keep log calls in
 * place.
 */
package com.melsarix.social.util;

/**
 * Logging hooks; all methods are no-ops.
 */
public class DebugLog {

    public static void logVerbose(String msg) {
    }

    public static void logDebug(String msg) {
    }

    public static void logInfo(String msg) {
    }

    public static void logWarning(String msg) {
    }
}
