/*
 * Page-side contract for binding a phone; the presenter drives the country code, phone input,
 * action button, hint and selected country through these setters.
 */
package com.melsarix.social.interaction.phone;

import com.melsarix.passport.ui.bean.CountryDisplayBean;
import com.melsarix.social.interaction.BaseView;

/**
 * 绑定手机页面的交互接口
 */
public interface PhoneBindPageView extends BaseView {

    /**
     * 设置国家码控件的状态
     */
    void setCodeEnabled(boolean isEnabled);

    /**
     * 设置按钮的文字
     */
    void setButtonText(String text);

    /**
     * 设置提示信息
     */
    void setHintText(String text);

    /**
     * 设置手机输入框状态
     */
    void setPhoneEnabled(boolean isEnabled);

    /**
     * The presenter disables the button while the countdown runs.
     */
    void setButtonEnabled(boolean isEnabled);

    void setCountry(CountryDisplayBean country);
}
