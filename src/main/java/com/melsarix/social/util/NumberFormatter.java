/*
 * Formats counts for display, capping them with a "+" suffix, and parses numbers with a fallback
 * default.
 */
package com.melsarix.social.util;

public final class NumberFormatter {
    public static String formatNumericString(String numStr) {
        // Non-numeric input throws NumberFormatException. The parse is not guarded here.
        int number = Integer.valueOf(numStr);
        return formatCount(number);
    }

    public static String formatCount(int count) {
        // For example, 999999 gives "999999", while 1000000 gives "999999+".
        if(count <= 999999) {
            return String.valueOf(count);
        } else {
            return "999999+";
        }
    }

    public static String formatLongCount(Long count) {
        if(count <= 999999) {
            return String.valueOf(count);
        } else {
            return "999999+";
        }
    }

    public static String formatShortCount(Long count) {
        // The cap is lower here: 10000 gives "9999+".
        if(count <= 9999) {
            return String.valueOf(count);
        } else {
            return "9999+";
        }
    }

    /**
     * Any parse failure, including a null string, returns def.
     */
    public static int parseIntOrDefault(String val, int def) {
        try {
            return Integer.parseInt(val);
        } catch (Exception e) {
            return def;
        }
    }
    public static long parseLongOrDefault(String val, long def) {
        try {
            return Long.parseLong(val);
        } catch (Exception e) {
            return def;
        }
    }

}
