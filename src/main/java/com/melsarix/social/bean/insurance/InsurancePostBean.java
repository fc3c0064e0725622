/*
 * Request body for an insurance submission, carrying a name, phone number and identity card number
 * under snake_case JSON keys.
 */
package com.melsarix.social.bean.insurance;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class InsurancePostBean extends BaseBean {
    public String name;
    @SerializedName("phone_number")
    public String phoneNumber;
    @SerializedName("identity_card_number")
    public String identityCardNumber;
}
