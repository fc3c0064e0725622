/*
 * Gson model for a token response with PascalCase keys; the nested Credentials and AssumedRoleUser
 * classes declare no fields, so only RequestId carries a value.
 */
package com.melsarix.social.bean;

import com.google.gson.annotations.SerializedName;

public class AliOssTokenBean extends BaseBean {
    @SerializedName("Credentials")
    public Credentials mCredentials;
    @SerializedName("AssumedRoleUser")
    public AssumedRoleUser mAssumedRoleUser;
    @SerializedName("RequestId")
    public String mRequestId;

    public class Credentials{
    }

    public class AssumedRoleUser{
    }
}
