/*
 * Shares one Random, seeded from uptime, across the app.
 */
package com.melsarix.social.util;

import android.os.SystemClock;

import java.util.Random;

public class RandomUtil {

    private static final Random random = new Random(SystemClock.uptimeMillis());

    public static Random getRandom() {
        return random;
    }

    public static int nextRandomInt(int radix) {

        Random rand = getRandom();

        // Returns a value from 0 up to radix minus one. The radix must be positive, or nextInt
        // throws.
        return rand.nextInt(radix);
    }


    public static String randomLetters(int count) {
        String ret = "";
        for (int i = 0; i < count;i++) {
            // Odd values map to uppercase letters from 'B' to 'P', and even values to lowercase
            // letters from 'a' to 'o'. For example, 3 gives 'D' and 4 gives 'e'.
            int num = nextRandomInt(16);
            int asc = 0;
            if (num % 2 == 1) {
                asc = 65;
            } else {
                asc = 97;
            }
            char c = (char) (asc+num);
            ret = ret + c;
        }
        return ret;
    }
}
