/*
 * Request and response for one-tap flash login. The request sends a token with fixed auth_key,
 * business_scene and channel defaults, plus the client uuid. The result is a token together with
 * user_list, a list of UserList entries.
 */
package com.melsarix.passport.model;

import com.google.gson.annotations.SerializedName;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.passport.service.BaseServiceCallback;

import java.util.List;

public interface FlashLoginModel extends LoginBaseModel {

    class Request {
        @SerializedName("token")
        public String token;
        /**
         * These three fields start with fixed values, which are sent unless a caller overwrites
         * them before the request is serialized.
         */
        @SerializedName("auth_key")
        public String authKey = "wa_android_flash";
        @SerializedName("business_scene")
        public String businessScene = "wa_flash_login";
        @SerializedName("channel")
        public String channel = "WA_quicklogin";
        /**
         * 加上 qsc 客户端的 uuid
         */
        @SerializedName("qsc_client_uuid")
        public String qscClientUuid;
    }

    class Result extends QSCToken {

        @SerializedName("user_list")
        public List<UserList> userList;

        /**
         * newToken copies only the five token fields, so user_list has to be read from the Result
         * itself.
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
