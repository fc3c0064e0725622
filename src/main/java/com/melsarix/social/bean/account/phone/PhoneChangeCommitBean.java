/*
 * Carries a verification code, phone number and country code, with code and country read from
 * snake_case keys.
 */
package com.melsarix.social.bean.account.phone;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class PhoneChangeCommitBean extends BaseBean {

    @SerializedName("verify_code")
    public String verifyCode;

    public String phone;

    @SerializedName("country_code")
    public String countryCode;
}
