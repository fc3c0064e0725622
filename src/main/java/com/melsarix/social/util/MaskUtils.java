package com.melsarix.social.util;

import android.text.TextUtils;

/**
 * Hides most of a personal value before it is shown: names keep their last character, phone
 * numbers their first three and last four digits, card numbers their last four. Null stays null;
 * values too short to mask come back unchanged.
 */
public class MaskUtils {

    /**
     * 张三丰 -> **丰
     */
    public static String maskName(String name) {
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            return name;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < name.length() - 1; i++) {
            builder.append('*');
        }
        return builder.append(name.charAt(name.length() - 1)).toString();
    }

    /**
     * 13812345678 -> 138****5678
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 6222021234567890123 -> **** **** **** 0123
     */
    public static String maskCardNumber(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber) || cardNumber.length() <= 4) {
            return cardNumber;
        }
        return "**** **** **** " + cardNumber.substring(cardNumber.length() - 4);
    }
}
