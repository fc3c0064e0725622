/*
 * Request and response for binding a phone number to a guest login: the request sends country
 * code, phone, SMS code, the guest's access_token and platform, and the result is a new token.
 */
package com.melsarix.passport.model;

import com.google.gson.annotations.SerializedName;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.passport.service.BaseServiceCallback;

/**
 * 访客登录绑定手机号, 获取到手机号的 token
 */

public interface GuestBindPhoneModel {

    class Request {
        @SerializedName("country_code")
        public String countryCode;
        @SerializedName("phone")
        public String  phone;
        @SerializedName("sms_code")
        public String  code;
        @SerializedName("access_token")
        public String  access_token;
        @SerializedName("platform")
        public String  platform;

    }

    class Result extends QSCToken {

        /**
         * Copies the inherited token fields into a plain QSCToken, so what gets stored is an
         * ordinary token and not a Result.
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
