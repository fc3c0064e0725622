/*
 * Callbacks PhoneChangeService delivers on the Android main thread.
 */
package com.melsarix.social.service.phone;

public interface PhoneChangeView {
    void onPhoneChangeSuccess(String phone);

    void onPhoneChangeError(String msg);

    void onCodeSent();

    void onCodeError(String msg);
}
