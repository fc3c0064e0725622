/*
 * Pairs a title string with CharSequence text, so styled text can be kept.
 */
package com.melsarix.social.bean;

/**
 * 文字对.<p/>
 */
public class TextPairBean {
    public String title;
    public CharSequence text;

    public TextPairBean() {
    }

    public TextPairBean(String title, CharSequence text) {
        this.title = title;
        this.text = text;
    }
}
