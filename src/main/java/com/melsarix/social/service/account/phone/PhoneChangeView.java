/*
 * Receives results of sending a verification code and of changing the phone.
 */
package com.melsarix.social.service.account.phone;

public interface PhoneChangeView {
    void onPhoneChanged(String phone);

    void onPhoneChangeError(String message);

    void onCodeSent();

    void onCodeError(String message);
}
