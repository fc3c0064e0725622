/*
 * Sign-in request body combining client id and secret, grant type, phone number with its safe
 * code, and a nested SocialInfo object sent under social_info.
 */
package com.melsarix.social.bean.login;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class SignPostBean extends BaseBean {

    @SerializedName("client_id")
    public int clientId;
    @SerializedName("client_secret")
    public String clientSecret;
    @SerializedName("grant_type")
    public String grantType;
    public String phone;
    @SerializedName("safe_code")
    public String safeCode;
    @SerializedName("social_info")
    public SocialInfo socialInfo;
}
