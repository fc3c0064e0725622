/*
 * Accepts exactly eleven digits with a leading 1; empty or null input gives false.
 */
package com.melsarix.social.util;

import android.text.TextUtils;

public class PhoneUtils {
    public static boolean isMobileNumber(String phoneNumber) {
        String re = "[1]\\d{10}";
        return !TextUtils.isEmpty(phoneNumber) && phoneNumber.matches(re);
    }
}
