/*
 * Has no fields, so an instance carries nothing but its type.
 */
package com.melsarix.social.userCenter.bean;

public class UserCenterSpacerBean {

    public UserCenterSpacerBean() {
    }
}
