/*
 * Takes an int key and an optional int value; the one-argument constructor passes -1.
 */
package com.melsarix.social.bean.support;

public class IntIdBean {

    public IntIdBean(int key) {
        this(key, -1);
    }

    public IntIdBean(int key, int value) {
    }

}
