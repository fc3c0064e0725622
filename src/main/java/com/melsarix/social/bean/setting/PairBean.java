/*
 * Holds one mutable key string alongside its value string, both set by the constructor.
 */
package com.melsarix.social.bean.setting;

/**
 * 键值对
 */

public class PairBean {
    public String key;
    public String value;

    public PairBean(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
