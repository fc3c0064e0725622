/*
 * Builds random alphanumeric strings and uses them to make a client id. The id is also written to
 * the static SharePresenter.shareNo field, where other code reads the same value.
 */
package com.melsarix.social.util;

import com.melsarix.social.service.share.SharePresenter;

import java.util.Random;

/**
 * 生成ClientId的算法，
 */
public class RandomUtils {
    /**
     * 随机字母和数字的生成函数
     */
    public static String randomString(int maxLength) {
        StringBuilder stringBuilder = new StringBuilder();
        Random random_type = new Random();
        Random random_value = new Random();
        for (int i = 0; i < maxLength; i++) {
            // Each position first picks digit, uppercase or lowercase with equal odds, then a
            // value within that class. Digits therefore make up about a third of the output even
            // though they are only 10 of the 62 symbols.
            final int type = random_type.nextInt(3);
            switch (type) {
                case 0:
                    //字符0-9
                    stringBuilder.append(random_value.nextInt(10));
                    break;
                case 1:
                    //字符A-Z
                    stringBuilder.append((char) ((random_value.nextInt(26)) + 65));
                    break;
                case 2:
                    //字符a-z
                    stringBuilder.append((char) ((random_value.nextInt(26)) + 97));
                    break;
                default:
                    break;
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 获取客户端自己生成的一个号码
     */
    public static String generateClientId() {
        // The format is "android-", then 35 random characters, "-", and the current milliseconds.
        // Each call overwrites the shared field.
        SharePresenter.shareNo = "android-" + randomString(35) + "-" + System.currentTimeMillis();
        return SharePresenter.shareNo;
    }
}
