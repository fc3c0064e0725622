/*
 * Wraps a single mutable name string that is set at construction.
 */
package com.melsarix.social.bean.range;

/**
 * name holder
 */
public class NameHolder {
    public String name;

    public NameHolder(String name) {
        this.name = name;
    }
}
