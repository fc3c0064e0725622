/*
 * Shared account-entry type for login results that return several accounts. SmsLoginModel and
 * FlashLoginModel extend this interface, so their Result classes can name UserList directly.
 * UserList is filled by Gson and passed between Android components as a Parcelable. bitmap is
 * transient, so Gson neither reads nor writes it.
 */
package com.melsarix.passport.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public interface LoginBaseModel {

    class UserList implements Parcelable {

        @SerializedName("avatar_thumb")
        public String avatarThumb;
        @SerializedName("nickname")
        public String nickname;
        /**
         * 用户ID
         */
        @SerializedName("user_id")
        public String userId;

        @SerializedName("random_num")
        public String randomNum;
        /**
         * 最近登录
         */
        @SerializedName("common_use")
        public boolean commonUse;
        @SerializedName("bind_phone_flag")
        public String bindPhoneFlag;
        /**
         * 是否选择
         */
        public boolean isSelect;

        /**
         * 头像图像
         */
        public transient Bitmap bitmap;

        public UserList() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Six values are written here. isSelect and bitmap are not among them, so a UserList
            // rebuilt from a Parcel has isSelect false and bitmap null.
            dest.writeString(this.avatarThumb);
            dest.writeString(this.nickname);
            dest.writeString(this.userId);
            dest.writeString(this.randomNum);
            // commonUse travels as one byte, 1 for true and 0 for false; the reader treats any
            // non-zero byte as true.
            dest.writeByte(this.commonUse ? (byte) 1 : (byte) 0);
            dest.writeString(this.bindPhoneFlag);
        }

        /**
         * Reads must follow the writeToParcel order exactly: avatarThumb, nickname, userId,
         * randomNum, commonUse, bindPhoneFlag. A mismatch shifts every later field.
         */
        protected UserList(Parcel in) {
            this.avatarThumb = in.readString();
            this.nickname = in.readString();
            this.userId = in.readString();
            this.randomNum = in.readString();
            this.commonUse = in.readByte() != 0;
            this.bindPhoneFlag = in.readString();
        }

        public static final Parcelable.Creator<UserList> CREATOR = new Parcelable.Creator<UserList>() {
            @Override
            public UserList createFromParcel(Parcel source) {
                return new UserList(source);
            }

            @Override
            public UserList[] newArray(int size) {
                return new UserList[size];
            }
        };
    }
}
