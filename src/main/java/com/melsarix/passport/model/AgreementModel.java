/*
 * Describes the agreement list that Callback receives as a List of Result. Each entry has a sign,
 * a title, a title colour, a url, a mode and content. Result is Parcelable, so entries can be
 * passed between Android components.
 */
package com.melsarix.passport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.passport.service.BaseServiceCallback;

import java.util.List;

public interface AgreementModel {
    class Result implements Parcelable {

        public String content;
        @SerializedName("protocol_sign")
        public String protocolSign;
        @SerializedName("protocol_title")
        public String protocolTitle;
        @SerializedName("protocol_title_color")
        public String protocolTitleColor;
        public String url;
        public int    mode;

        public Result() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of writes here defines the Parcel layout. The Parcel constructor reads the
            // same five values in the same order, so adding a field means changing both methods
            // together.
            dest.writeString(this.protocolSign);
            dest.writeString(this.protocolTitle);
            dest.writeString(this.protocolTitleColor);
            dest.writeString(this.url);
            dest.writeInt(this.mode);
        }

        protected Result(Parcel in) {
            this.protocolSign = in.readString();
            this.protocolTitle = in.readString();
            this.protocolTitleColor = in.readString();
            this.url = in.readString();
            this.mode = in.readInt();
        }

        /**
         * Android looks up this static CREATOR to rebuild Result objects and arrays from a Parcel.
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

    /**
     * The response body is a JSON array, so the callback is typed to a list of Result rather than
     * a single one.
     */
    class Callback extends BaseServiceCallback<List<Result>> {

    }
}
