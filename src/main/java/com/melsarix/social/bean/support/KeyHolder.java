/*
 * Holds one mutable String key, set by the constructor.
 */
package com.melsarix.social.bean.support;

public class KeyHolder {

    public KeyHolder(String key) {
        this.key = key;
    }

    public String key;
}
