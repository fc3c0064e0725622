/*
 * Parses strings into numbers and yields zero on any bad input.
 */
package com.melsarix.social.util.progress;

import android.text.TextUtils;

public class NumberParser {

    public static float ratio(String divisor, String divided) {
        int i;
        try {
            // With "25" and "20": 75/30=2.5, times 10 rounds to 25, which is returned as 2.5.
            i = Math.round((Float.valueOf(divisor) + 50) / (Float.valueOf(divided) + 10) * 10);
        } catch (Exception e) {
            return 0.0f;
        }
        return i / 10.0f;
    }

    public static int parseInt(String value) {
        int i = 0;
        if (!TextUtils.isEmpty(value)) {
            try {
                // Truncates toward zero, so "3.9" gives 3.
                i = Double.valueOf(value).intValue();
            } catch (Exception e) {
            }
        }
        return i;
    }
}
