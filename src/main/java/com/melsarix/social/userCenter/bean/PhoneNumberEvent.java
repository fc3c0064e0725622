package com.melsarix.social.userCenter.bean;

/**
 * Carries a phone number typed in one form to the other screens that show it.
 */
public class PhoneNumberEvent {
    public String phoneNumber;

    public PhoneNumberEvent(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
