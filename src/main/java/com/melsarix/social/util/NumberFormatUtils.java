/*
 * Formats counts as strings capped with a plus sign, and parses numbers with a fallback value. A
 * value over the cap becomes the cap followed by "+", for example 1000000 becomes "999999+" while
 * 999999 stays as is.
 */
package com.melsarix.social.util;

public final class NumberFormatUtils {

    /*
    * 超过999999时显示为999999+
    */
    public static String formatStringCount(String allPeopleString){
        // Integer.valueOf throws NumberFormatException on null, non-numeric or out-of-range text,
        // and this method does not catch it.
        return formatCountCapped999999(Integer.valueOf(allPeopleString));
    }

    /**
     * A null Long throws on unboxing.
     */
    public static String formatLongCountCapped999999(Long value) {
        return value > 999999 ? "999999+" : String.valueOf(value);
    }

    public static String formatCountCapped999999(int value) {
        return value > 999999 ? "999999+" : String.valueOf(value);
    }

    public static String formatLongCountCapped9999(Long value) {
        return value > 9999 ? "9999+" : String.valueOf(value);
    }

    /**
     * Any exception gives the fallback, including null, "", "12a" or "3000000000", which is too
     * large for an int.
     */
    public static int parseIntOrFallback(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return fallback;
        }
    }

    public static long parseLongOrFallback(String value, long fallback) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return fallback;
        }
    }
}
