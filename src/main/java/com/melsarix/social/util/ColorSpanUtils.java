/*
 * Wraps a string in a SpannableString carrying one foreground colour span.
 */
package com.melsarix.social.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * 文字变色span
 */

public class ColorSpanUtils {


    public static SpannableString createColorSpan(String text,
                                                  int textcolor,
                                                  int start,
                                                  int end) {
        SpannableString spannableString = new SpannableString(text);
        // The span runs from start to text.length() - end, so end counts the characters left
        // uncoloured at the tail. For "abcdef" with start 1 and end 2, the range is 1 to 4, which
        // colours "bcd". EXCLUSIVE_INCLUSIVE also colours text inserted later at the span's end.
        spannableString.setSpan(new ForegroundColorSpan(textcolor),
                start, text.length() - end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
