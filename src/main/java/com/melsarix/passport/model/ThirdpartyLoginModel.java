/*
 * Request and response for logging in through a third-party platform chosen by authType, which
 * takes one of the AUTH_TYPE constants. The result is a token plus face_url, name and
 * bind_phone_flag. newToken splits off the token part on its own.
 */
package com.melsarix.passport.model;

import com.google.gson.annotations.SerializedName;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.passport.service.BaseServiceCallback;

public interface ThirdpartyLoginModel {

    String AUTH_TYPE_WEIXIN = "21";
    String AUTH_TYPE_QQ     = "20";
    String AUTH_TYPE_WEIBO  = "103";
    /**
     * DEFAULT_CODE and DEFAULT_STATE hold the same string; they are constants for the request's
     * code and state fields.
     */
    String DEFAULT_CODE     = "android_app";
    String DEFAULT_STATE    = "android_app";

    class Request {
        @SerializedName("platform")
        public String  platform;
        @SerializedName("code")
        public String  code;
        @SerializedName("state")
        public String  state;
        /**
         * 第三方授权平台; 21: 微信; 20: qq; 103: weibo;
         */
        @SerializedName("auth_type")
        public String  authType;
        /**
         * 手机号是否非必填项
         * true 表示非必填, false 表示必填
         */
        @SerializedName("phone_not_need")
        public boolean phoneNotNeed;
        @SerializedName("extra")
        public String  extra;
    }

    class Result extends QSCToken {
        /**
         * Uses the same JSON keys as QSCAccount, so one response yields both a token and the
         * display profile.
         */
        @SerializedName("face_url")
        public String avatarUrl;
        @SerializedName("name")
        public String nickname;

        @SerializedName("bind_phone_flag")
        public String bindPhoneFlag;

        /**
         * Copies only the five inherited token fields; avatarUrl, nickname and bindPhoneFlag stay
         * on the Result.
         */
        public QSCToken newToken() {
            QSCToken qscToken = new QSCToken();
            qscToken.accessToken = accessToken;
            qscToken.refreshToken = refreshToken;
            qscToken.tokenType = tokenType;
            qscToken.serverTimestamp = serverTimestamp;
            qscToken.expires = expires;
            return qscToken;
        }
    }

    class Callback extends BaseServiceCallback<Result> {

    }

}
