/*
 * Carries a phone number plus a verification-code type and country code, mapped to snake_case JSON
 * keys.
 */
package com.melsarix.social.bean.account.phone;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class PhoneChangeCodeBean extends BaseBean{

    public String phone;

    @SerializedName("verify_code_type")
    public String type;

    @SerializedName("country_code")
    public String country;
}
