/*
 * Wraps one label string, set in the constructor and still publicly writable afterwards.
 */
package com.melsarix.social.userCenter.bean;

public class UserCenterLabelBean {

    public String text;

    public UserCenterLabelBean(String text) {
        this.text = text;
    }
}
