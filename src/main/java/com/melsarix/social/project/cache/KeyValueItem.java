/*
 * Mutable key/value pair with a selected flag. The one-argument constructor leaves key and value
 * null.
 */
package com.melsarix.social.project.cache;

public class KeyValueItem {
    public String key;
    public String value;
    /**
     * 是否被选中
     */
    public boolean selected;

    public KeyValueItem(boolean selected) {
        this.selected = selected;
    }

    public KeyValueItem(String key, String value, boolean selected) {
        this.key = key;
        this.value = value;
        this.selected = selected;
    }
}
