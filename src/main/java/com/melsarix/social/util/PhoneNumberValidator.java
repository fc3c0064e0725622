/*
 * Matches a pattern anchored to the whole string.
 */
package com.melsarix.social.util;

import android.text.TextUtils;

/**
 * Checks for an 11-digit number starting with 1.
 */

public class PhoneNumberValidator {
    public static boolean isValidPhone(String phoneNumber) {
        // A string such as "12345678901" passes, while ten or twelve digits, or a leading 2, fail.
        return phoneNumber.matches("[1]\\d{10}") && !TextUtils.isEmpty(phoneNumber) ;
    }
}
