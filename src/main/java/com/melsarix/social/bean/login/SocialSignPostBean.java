/*
 * Sign-in request for a third-party account, carrying the raw platform payload, the parsed
 * SocialInfo, and the client id, secret and grant type.
 */
package com.melsarix.social.bean.login;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class SocialSignPostBean extends BaseBean {

    @SerializedName("social_raw")
    public String socialRaw;
    @SerializedName("social_info")
    public SocialInfo socialInfo;
    @SerializedName("grant_type")
    public String grantType;
    @SerializedName("client_secret")
    public String clientSecret;
    @SerializedName("client_id")
    public int clientId;

    @Override
    public String toString() {
        // socialInfo is rendered through the toString it inherits, since SocialInfo does not
        // override it. The output includes the clientSecret value.
        return super.toString()
                + "[socialRaw: " + socialRaw
                + ",socialInfo: " + socialInfo
                + ",grantType: " + grantType
                + ",clientSecret: " + clientSecret
                + ",clientId: " + clientId
                + "]";
    }
}
