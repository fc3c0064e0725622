package com.melsarix.passport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.passport.service.BaseServiceCallback;

/**
 * Passport configuration of the client (fetchconf): the link of the registration agreement.
 */
public interface InfoModel {

    class Request {
        @SerializedName("platform")
        public String platform;
        /**
         * 第三方授权平台; 21: 微信; 20: qq; 103: weibo
         */
        @SerializedName("auth_type")
        public String authType;
    }

    /**
     * Parcelable, so the login screens can keep it across a restart.
     */
    class Result implements Parcelable {
        /**
         * 注册协议链接
         */
        @SerializedName("reg_agreement")
        public String regAgreement;

        public Result() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.regAgreement);
        }

        protected Result(Parcel in) {
            this.regAgreement = in.readString();
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    class Callback extends BaseServiceCallback<Result> {

    }
}
