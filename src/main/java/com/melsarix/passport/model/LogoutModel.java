/*
 * Logout call types: the request carries the refresh token, and the result reuses every QSCToken
 * field without adding any.
 */
package com.melsarix.passport.model;

import com.google.gson.annotations.SerializedName;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.passport.service.BaseServiceCallback;

public interface LogoutModel {

    class Request {
        @SerializedName("refresh_token")
        public String refreshToken;
    }

    class Result extends QSCToken {

    }

    class Callback extends BaseServiceCallback<Result> {

    }
}
