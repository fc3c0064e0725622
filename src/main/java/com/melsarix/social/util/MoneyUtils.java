/*
 * Converts between strings and numbers leniently. Any failure, including null or non-numeric
 * input, gives 0 instead of an exception.
 */
package com.melsarix.social.util;

public class MoneyUtils {

    public static float parseFloatSafe(String source){
        float weightSum = 0;
        try {
            weightSum = Float.valueOf(source);
        } catch (Exception e) {
            weightSum = 0.0f;
        }
        return weightSum;
    }

    public static float parseFloatOrZero(String s) {
        float f;
        try {
            f = Float.valueOf(s);
        } catch (Exception e) {
            f = 0f;
        }
        return f;
    }

    public static String intToString(int i) {
        try {
            return String.valueOf(i);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Parses the string as a double, then truncates toward zero, so "12.9" gives 12 and "-3.7"
     * gives -3. Values out of range saturate, so "1e10" gives Integer.MAX_VALUE.
     */
    public static int stringToInt(String s) {
        try {
            return Double.valueOf(s).intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    public static long stringToLong(String s) {
        try {
            // Unlike stringToInt, this rejects decimals, so "12.5" gives 0.
            return Long.parseLong(s);
        } catch (Exception e) {
            return 0;
        }
    }

    public static double stringToDouble(String s) {
        try {
            return Double.valueOf(s);
        } catch (Exception e) {
            return 0;
        }
    }

}
