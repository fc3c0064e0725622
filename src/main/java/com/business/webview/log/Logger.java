/*
 * Accepts log messages, with or without a throwable, and discards them, since both methods are
 * empty.
 */
package com.business.webview.log;

/**
 * 日志入口，当前为空实现。
 */
public class Logger {

    public static void log(String message) {
    }

    public static void log(String message, Throwable e) {
    }

}
