/*
 * Token refresh call types: the request sends the refresh token, and the response parses into the
 * QSCToken fields with nothing added.
 */
package com.melsarix.passport.model;

import com.google.gson.annotations.SerializedName;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.passport.service.BaseServiceCallback;

public interface RefreshTokenModel {

    class Request {
        @SerializedName("refresh_token")
        public String refreshToken;
    }

    class Result extends QSCToken {

    }

    class Callback extends BaseServiceCallback<Result> {

    }

}
