package com.melsarix.social.bean;

/**
 * Pairs a string key with a CharSequence value, so the value may carry styled text.
 */
public class LabelBean2 {

    public String key;
    public CharSequence value;

    public LabelBean2() {
    }

    public LabelBean2(String key, CharSequence value) {
        this.key = key;
        this.value = value;
    }
}
