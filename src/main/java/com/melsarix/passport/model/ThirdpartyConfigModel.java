/*
 * Fetches the OAuth settings for a third-party login: the request names the platform and
 * auth_type, and the result returns state, scope, app id and two redirect addresses.
 */
package com.melsarix.passport.model;

import com.google.gson.annotations.SerializedName;
import com.melsarix.passport.service.BaseServiceCallback;

public interface ThirdpartyConfigModel {

    class Request {
        @SerializedName("platform")
        public String platform;
        /**
         * 第三方授权平台; 21: 微信; 20: qq; 103: weibo
         */
        @SerializedName("auth_type")
        public String authType = ThirdpartyLoginModel.AUTH_TYPE_WEIXIN;
    }

    class Result {
        @SerializedName("state")
        public String state;
        @SerializedName("scope")
        public String scope;
        @SerializedName("app_id")
        public String appId;
        @SerializedName("oauth_redirect_uri")
        public String oauthRedirectUrl;
        @SerializedName("redirect_uri")
        public String redirectUrl;
    }

    class Callback extends BaseServiceCallback<Result> {

    }
}
