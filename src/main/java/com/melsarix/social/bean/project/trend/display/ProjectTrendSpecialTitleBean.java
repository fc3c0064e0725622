/*
 * Builds styled text from a color string, a display text and a list of substrings, coloring the
 * first occurrence of each listed substring found in the text.
 */
package com.melsarix.social.bean.project.trend.display;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.melsarix.social.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectTrendSpecialTitleBean extends BaseBean {
    public final String color;
    public final String text;
    public final List<String> replace;

    public ProjectTrendSpecialTitleBean(String color, String text) {
        this(color, text, null);
    }

    /**
     * Copies replace into a fresh list, so null gives an empty list, never null, and later edits
     * to the caller's list don't reach this bean.
     */
    public ProjectTrendSpecialTitleBean(String color, String text, List<String> replace) {
        this.color = color;
        this.text = text;
        this.replace = new ArrayList<>();
        if (replace != null && !replace.isEmpty()) {
            this.replace.addAll(replace);
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unknown color; indexOf finds only
     * the first hit, so text 'a-b-a' with ['a'] colors positions 0 to 1 only, and items not found
     * are skipped.
     */
    public SpannableStringBuilder makeColorText() {
        int textColor = Color.parseColor(color);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        for (String item : replace) {
            int start = text.indexOf(item);
            if (start != -1)
                spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor),
                        start,
                        start + item.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }
}
