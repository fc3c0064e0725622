package com.melsarix.passport.model;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every passport answer: code 0 is success, msg carries the server's message and data
 * the payload.
 */
public class BaseResponse<T> {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public T data;

    public boolean isSuccessful() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
