/*
 * Null-tolerant string helpers for emptiness, digit checks, int parsing with a default, trimming a
 * character set from the front, and inserting a separator every N characters counted from the
 * right end.
 */
package com.melsarix.social.util;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * null、空串或只有空白字符
     */
    public static boolean isBlank(CharSequence str) {
        // trim removes every character up to and including the space, so tabs and newlines also
        // count as blank.
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * 是否全部由数字组成
     */
    public static boolean isNumeric(String str) {
        return !TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str);
    }

    /**
     * 将字符串转换为int类型，转换失败返回默认值
     */
    public static int toIntOrDefault(String targetString, int defaultValue) {
        // Integer.parseInt reports null as a NumberFormatException, so null also yields the
        // default.
        int returnVal = defaultValue;
        try {
            returnVal= Integer.parseInt(targetString);
        } catch(NumberFormatException e) {
        }

        return returnVal;
    }

    /**
     * Returns the text from the first character not in charsToTrim. For example, ("  ab", " ")
     * gives "ab", and text made only of those characters gives "". An empty source or empty set
     * fails a debug assertion and returns source unchanged.
     */
    public static String trimLeadingChars(final String source, final String charsToTrim) {
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(charsToTrim)) {
            DebugLog.assertTrue(false);
            return source;
        }

        for (int i = 0; i < source.length(); ++i) {
            char charInSource = source.charAt(i);
            if (charsToTrim.indexOf(charInSource) == -1) {
                return source.substring(i, source.length());
            }
        }

        return "";
    }

    // 为空，或去掉前导空格后为空或以 file 开头
    public static boolean isBlankOrFile(String profileImageUrl) {
        if (TextUtils.isEmpty(profileImageUrl)) {
            return true;
        }
        String trimmedProfileImageUrl = trimLeadingChars(profileImageUrl, " ");
        if (TextUtils.isEmpty(trimmedProfileImageUrl)) {
            return true;
        }
        return trimmedProfileImageUrl.toLowerCase().startsWith("file");
    }

    /**
     * 每隔特定数目的字符串插入分隔符
     * @param separator 分隔符 -
     * @param moveStep 多少位数插入一次 eg ：4
     * @param original 原始字符串
     * @return 插入分隔符后的字符串
     */
    public static String insertSeparatorEvery(String separator, int moveStep, String original) {
        // moveStep must be positive, because the length modulo moveStep runs before the loop.
        if (!TextUtils.isEmpty(original)) {
            int length = original.length();
            if (length <= moveStep) {
                return original;
            }

            StringBuffer buff = new StringBuffer();
            // The leftover short group goes at the front, so groups are aligned to the right end.
            // For "1234567890" with step 4, this gives "12-", then "3456-", then "7890".
            int begin = length % moveStep;
            if (begin != 0) {
                buff.append(original.substring(0, begin));
                buff.append(separator);
            }
            for (int end; begin < length; begin = end) {
                end = begin + moveStep;
                if (end == length) {
                    buff.append(original.substring(begin, end));
                } else {
                    buff.append(original.substring(begin, end));
                    buff.append(separator);
                }
            }
            original = buff.toString();
        }

        return original;
    }

}
