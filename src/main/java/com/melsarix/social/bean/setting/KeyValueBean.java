/*
 * A plain, mutable pair of strings, set together by its only constructor.
 */
package com.melsarix.social.bean.setting;

public class KeyValueBean {

    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }
    public String key;
    public String value;
}
