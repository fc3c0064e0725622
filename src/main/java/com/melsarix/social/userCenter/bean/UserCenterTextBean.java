/*
 * Wraps one text string, set in the constructor and still publicly writable afterwards.
 */
package com.melsarix.social.userCenter.bean;

public class UserCenterTextBean {

    public String text;

    public UserCenterTextBean(String text) {
        this.text = text;
    }
}
