package com.melsarix.social.bean.account.user;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.setting.SettingBean;

/**
 * Adds the social_balance key to the counting fields inherited from SettingBean.Counting.
 */
public class UserProjectNumAndBalanceBean extends SettingBean.Counting {

    @SerializedName("social_balance")
    public String socialBalance;

    // Counting is an inner class of SettingBean, so it needs an enclosing instance
    public UserProjectNumAndBalanceBean(SettingBean bean) {
        // Binds this object to the given SettingBean as its enclosing instance; a null bean throws
        // NullPointerException here.
        bean.super();
    }
}
