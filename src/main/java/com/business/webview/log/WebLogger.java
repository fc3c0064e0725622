/*
 * Static entry points for web view log and error messages; neither method acts on its arguments.
 */
package com.business.webview.log;

/**
 * webview 日志
 */

public class WebLogger {
    public static void log(String message) {
    }

    public static void logError(String message, Throwable throwable) {
    }
}
