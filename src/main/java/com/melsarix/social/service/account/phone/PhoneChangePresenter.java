/*
 * Two-step phone change: request a verification code for a number, then commit the number with
 * that code.
 */
package com.melsarix.social.service.account.phone;

import com.melsarix.social.service.ServiceLifecycle;

public interface PhoneChangePresenter extends ServiceLifecycle {
    void requestVerifyCode(String phoneNumber, String type, String countryCode);

    void changePhone(String phoneNumber, String verifyCode, String countryCode);
}
