/*
 * Request and response for logging in with an SMS code. The request carries phone, country code,
 * the code, platform and bind_phone_flag. The result is a token plus user_list, the UserList
 * entries returned for that number.
 */
package com.melsarix.passport.model;

import com.google.gson.annotations.SerializedName;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.passport.service.BaseServiceCallback;

import java.util.List;

public interface SmsLoginModel extends LoginBaseModel {

    class Request {
        /**
         * 手机号
         */
        @SerializedName("phone")
        public String phone;

        /**
         * 国家代码
         */
        @SerializedName("country_code")
        public String countryCode;

        /**
         * 短信验证码
         */
        @SerializedName("sms_code")
        public String code;

        @SerializedName("platform")
        public String platform;

        @SerializedName("bind_phone_flag")
        public String bindPhoneFlag;
    }

    class Result extends QSCToken {
        @SerializedName("user_list")
        public List<UserList> userList;

        /**
         * newToken keeps only the five token fields, so user_list has to be read from the Result
         * itself before the Result is discarded.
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
