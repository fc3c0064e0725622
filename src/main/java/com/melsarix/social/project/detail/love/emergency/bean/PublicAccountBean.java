/*
 * Bank-account details mapped by Gson from snake_case keys; every value, including the card number
 * and hospital bank id, is held as a string.
 */
package com.melsarix.social.project.detail.love.emergency.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class PublicAccountBean extends BaseBean {

    @SerializedName("account_name")
    public String accountName;

    @SerializedName("card_number")
    public String cardNumber;

    public String bank;

    @SerializedName("account_branch")
    public String accountBranch;

    @SerializedName("hospital_bank_id")
    public String hospitalBankId;
}
