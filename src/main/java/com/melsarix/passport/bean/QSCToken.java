/*
 * Holds the token set returned by the passport service, parsed by Gson from snake_case keys, and
 * judges whether it is still fresh from the expires field. expires first arrives as a lifetime in
 * seconds. covertExpiresToTimestimp turns it into an absolute epoch-millisecond deadline, which
 * isExpired then compares with the current clock.
 */
package com.melsarix.passport.bean;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

public class QSCToken {

    public static final String KEY_EXPIRES          = "expires";
    public static final String KEY_TOKEN_TYPE       = "token_type";
    public static final String KEY_REFRESH_TOKEN    = "refresh_token";
    public static final String KEY_ACCESS_TOKEN     = "access_token";
    public static final String KEY_SERVER_TIMESTAMP = "serverTimestamp";

    @SerializedName("token_type")
    public String tokenType;
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("expires_in")
    public long expires;
    @SerializedName("srv_create_time")
    public long serverTimestamp;

    public void covertExpiresToTimestimp() {
        // This rescales whatever value is present, so run it once, on the raw seconds value: an
        // expires_in of 7200 becomes 7,200,000 ms plus the current time.
        this.expires = expires * 1000 + System.currentTimeMillis();
    }

    /**
     * token 是否过期, 距过期不足1分钟也认为过期
     */
    public boolean isExpired() {
        long now = System.currentTimeMillis();
        // A deadline of zero or below, as on a fresh object, counts as expired; a deadline 30 s
        // away gives expires - 60000 < now, so the method returns true.
        return expires <= 0 || (expires - TimeUnit.MINUTES.toMillis(1)) <= now;
    }

    @Override
    public String toString() {
        return "QSCToken{" +
                "accessToken='" + accessToken + '\'' +
                ", tokenType='" + tokenType + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", expires=" + expires +
                ", serverTimestamp=" + serverTimestamp +
                '}';
    }
}
