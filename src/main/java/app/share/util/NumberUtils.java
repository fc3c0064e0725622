/*
 * Parses a decimal int, returning def for null, malformed or out-of-range text.
 */
package app.share.util;

public class NumberUtils {
    public static int parseIntOr(String str, int def) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return def;
        }

    }
}
