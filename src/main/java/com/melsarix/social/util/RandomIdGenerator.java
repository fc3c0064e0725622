/*
 * Builds random alphanumeric strings and request ids from them.
 */
package com.melsarix.social.util;

import java.util.Random;

/**
 * Random id generator.
 */

public class RandomIdGenerator {

    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder();
        // Two generators are used: one picks the kind of character for each position with equal
        // chance, and the other picks the character itself.
        Random prefixGen = new Random();
        Random characterGen = new Random();
        for (int i = 0; i < length; i++) {
            int partToGen = prefixGen.nextInt(3);
            switch (partToGen) {
            case 0://数字
                builder.append(characterGen.nextInt(10));
                break;
            case 1://大写字母
                // 65 is 'A' and 97 is 'a', so nextInt(26) covers the alphabet in each case.
                builder.append((char) (characterGen.nextInt(26) + 65));
                break;
            case 2://小写字母
                builder.append((char) (characterGen.nextInt(26) + 97));
                break;
            default:
            }
        }
        return builder.toString();
    }

    public static String generateRequestId() {
        // The id has the form "android-", then 35 random characters, then "-" and the current time
        // in milliseconds.
        return "android-" + randomString(35) + "-" + System.currentTimeMillis();
    }
}
