/*
 * Declares what a phone-binding screen asks of its presenter: read the launch intent, choose a
 * country, request a code, then submit it.
 */
package com.melsarix.social.interaction.bindphone;

import android.content.Intent;

import com.melsarix.passport.ui.bean.CountryDisplayBean;
import com.melsarix.social.interaction.Interaction;

public interface BindPhoneActions extends Interaction {
    void handleIntent(Intent intent);

    void sendCode(String authCode, String newPhone);

    void verifyCode(String authCode, String newPhone);

    void setCountry(CountryDisplayBean country);
}
