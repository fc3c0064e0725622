/*
 * Parses a decimal int and returns the caller's default instead of throwing.
 */
package com.lantanor.template.sdk.util;

public class NumberUtils {
    /**
     * @param defaultValue 当解析失败时的默认值
     */
    public static int parseIntOrDefault(String strNumber, int defaultValue) {
        // Null, padded input such as " 7", and out-of-range input such as "2147483648" all fall
        // back to the default.
        try {
            return Integer.parseInt(strNumber);
        } catch (Exception ex) {
            return defaultValue;
        }
    }
}
