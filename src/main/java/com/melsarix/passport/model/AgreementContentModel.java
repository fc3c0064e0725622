/*
 * Request and response for fetching agreement text. The request names an agreement by
 * protocol_sign, and the result carries reg_protocol. The result is Parcelable, so it can be
 * handed between Android components.
 */
package com.melsarix.passport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.passport.service.BaseServiceCallback;

public interface AgreementContentModel {

    class Request {
        @SerializedName("protocol_sign")
        public String protocolSign;
    }

    class Result implements Parcelable {
        @SerializedName("reg_protocol")
        public String regProtocol;

        public Result() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeToParcel and the Parcel constructor must handle the same fields in the same
            // order; here that is the single reg_protocol string.
            dest.writeString(this.regProtocol);
        }

        protected Result(Parcel in) {
            this.regProtocol = in.readString();
        }

        /**
         * CREATOR is the static field Android's Parcelable machinery looks up to rebuild Result
         * objects from a Parcel.
         */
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
