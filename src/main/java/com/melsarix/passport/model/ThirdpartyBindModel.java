/*
 * Request for binding a third-party account by platform, code, state, auth_type and extra. The
 * Result class has no fields, so Gson ignores any content in the response body.
 */
package com.melsarix.passport.model;

import com.google.gson.annotations.SerializedName;
import com.melsarix.passport.service.BaseServiceCallback;

public interface ThirdpartyBindModel {

    class Request {
        @SerializedName("platform")
        public String platform;
        @SerializedName("code")
        public String code;
        @SerializedName("state")
        public String state;
        @SerializedName("auth_type")
        public String authType;
        @SerializedName("extra")
        public String extra;
    }

    class Result {

    }

    class Callback extends BaseServiceCallback<Result> {

    }

}
