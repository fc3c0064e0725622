/*
 * Presenter contract for the bind-phone page: changePhone requests a verify code for the new
 * number, saveProfile submits that code, and setCountry picks the country both use.
 */
package com.melsarix.social.interaction.phone;

import android.content.Intent;

import com.melsarix.passport.ui.bean.CountryDisplayBean;
import com.melsarix.social.interaction.Presenter;

/**
 * 输入新的手机号，发送验证码
 */
public interface PhoneBindView extends Presenter {

    void handleIntent(Intent intent);

    /**
     * 提交验证码，更换手机号
     */
    void saveProfile(String code, String phone);

    /**
     * 更换电话,如果没有登录，需要先登录
     */
    void changePhone(String countryCode, String phone);

    void setCountry(CountryDisplayBean country);
}
