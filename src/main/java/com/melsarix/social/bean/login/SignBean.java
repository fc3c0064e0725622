/*
 * Token response from sign-in, with access and refresh tokens, token type and lifetime mapped from
 * snake_case keys.
 */
package com.melsarix.social.bean.login;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class SignBean extends BaseBean {

    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("token_type")
    public String tokenType;
    @SerializedName("expires_in")
    public int expiresIn;
    @SerializedName("refresh_token")
    public String refreshToken;
    public long tokenDate;

    @Override
    public String toString() {
        // Appends every field after the BaseBean text, including both token values.
        return super.toString()
                + "[accessToken: " + accessToken
                + ",tokenType: " + tokenType
                + ",expiresIn: " + expiresIn
                + ",tokenDate: " + tokenDate
                + ",refreshToken: " + refreshToken
                + "]";
    }
}
