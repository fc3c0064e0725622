/*
 * Request and response types for choosing one account: the request carries the platform, the
 * chosen account's random_num and bind_phone_flag, and the response is a token.
 */
package com.melsarix.passport.model;

import com.google.gson.annotations.SerializedName;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.passport.service.BaseServiceCallback;

public interface AccountChooseModel {

    class Request {
        @SerializedName("platform")
        public String platform;
        @SerializedName("random_num")
        public String randomNum;
        @SerializedName("bind_phone_flag")
        public String bindPhoneFlag;
    }

    class Result extends QSCToken {

        /**
         * Copies the five token fields into a plain QSCToken, so the result can be stored or
         * passed on as a token alone.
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
