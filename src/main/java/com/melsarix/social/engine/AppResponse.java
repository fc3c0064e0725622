/*
 * Gson model of the server's reply envelope, holding a numeric status code, text fields and a
 * payload typed by T.
 */
package com.melsarix.social.engine;

import com.google.gson.annotations.SerializedName;

public class AppResponse<T> {
    public static final String KEY_CODE = "code";
    public static final String KEY_DATA = "data";
    @SerializedName("code")
    public int code;
    public String error;
    public String msg;
    public String timestamp;
    public String next;
    @SerializedName("data")
    public T data;

    /**
     * Code 0 is the only success value; ResponseUnwrapInterceptor copies the server message into
     * error for codes up to 100000, so it lands in the error field here.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "AppResponse{" +
                "code=" + code +
                ", error='" + error + '\'' +
                ", msg='" + msg + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", next='" + next + '\'' +
                ", data=" + data +
                '}';
    }
}
