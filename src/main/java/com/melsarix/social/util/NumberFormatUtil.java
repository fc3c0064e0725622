/*
 * Shortens counts into compact k and w forms, and formats decimal strings with thousands
 * separators.
 */
package com.melsarix.social.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberFormatUtil {
    /**
     * 按需求展示为几Kw
     */
    public static String formatCount(Long count) {
        String result = "";


        // The Long is unboxed, so null throws NullPointerException. Negative counts also land in
        // this branch.
        if (count <= 999) {
            result = String.valueOf(count);
        } else if (count >= 1000 && count <= 9999) {//大于1000、小于1万,按千级显示
            // count/100 is integer division, so the tenths digit is truncated rather than rounded.
            // For 1000 the result is 1.00001, whose text contains ".0", so it prints 1k. For 1250
            // the result is 12, then about 1.20001, printed with one decimal as 1.2k.
            Double resultTemp = count / 100 / 10.0f + 0.00001;
            //如果是xK这种形式，则用int型显示
            if (String.valueOf(resultTemp).contains(".0")) {
                result = (int) (double) resultTemp + "k";
            } else {
                result = String.format("%.1f", resultTemp) + "k";
            }
        } else if (count >= 10000 && count <= 99999) {//大于1万、小于10万,按万级显示
            Double resultTemp = count / 1000 / 10.0f + 0.00001;
            //如果是xw这种形式，则用int型显示
            if (String.valueOf(resultTemp).contains(".0")) {
                result = (int) (double) resultTemp + "w";
            } else {
                result = String.format("%.1f", resultTemp) + "w";
            }
        }
        else {//大于等于10万,按万级取整显示
            // From 100000 up, the remainder is dropped: 123456 gives 12w.
            long resultTemp = count / 10000;
            result = resultTemp + "w";
        }
        return result;
    }

    public static String formatAmount(String total) {
        // new BigDecimal throws NumberFormatException for non-numeric text. The pattern groups by
        // thousands and keeps at most two decimals, so "1234567.891" gives 1,234,567.89.
        return formatWithPattern(",###.##", new BigDecimal(total));
    }

    public static String formatWithPattern(String pattern, BigDecimal bigDecimal) {
        DecimalFormat df = new DecimalFormat();
        df.applyPattern(pattern);
        return df.format(bigDecimal.doubleValue());
    }
}
