/*
 * Phone-number change actions: request a verification code, and commit a new number with a code
 * and nation code.
 */
package com.melsarix.social.service.phone;

import com.melsarix.social.service.DestroyListener;

public interface PhoneChangePresenter extends DestroyListener {
    void changePhone(String newPhone, String code, String nationCode);

    void sendVerifyCode(String phone, String type, String nationCode);
}
