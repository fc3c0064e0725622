/*
 * Groups the third-party accounts bound to a user into three lists, filled by Gson from the
 * wechat, weibo and qq JSON keys, and carries them between Android components as a Parcelable. The
 * outer bean writes each list using its element type's own parcel logic. The nested account bean
 * must therefore read its three strings back in the exact order it wrote them.
 */
package com.melsarix.social.bean.setting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.ArrayList;

public class ThirdAccountListBean extends BaseBean implements Parcelable {

    @SerializedName("wechat")
    public ArrayList<ThirdAccountBean> mWechatAccounts;

    @SerializedName("weibo")
    public ArrayList<ThirdAccountBean> mSinaAccounts;

    @SerializedName("qq")
    public ArrayList<ThirdAccountBean> mQQAccounts;

    public ThirdAccountListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order WeChat, Weibo, QQ must match the reads in the Parcel constructor. A null
        // list is written as a marker and comes back as null rather than as an empty list.
        dest.writeTypedList(mWechatAccounts);
        dest.writeTypedList(mSinaAccounts);
        dest.writeTypedList(mQQAccounts);
    }

    protected ThirdAccountListBean(Parcel in) {
        // Each list is rebuilt element by element through the nested bean's CREATOR.
        this.mWechatAccounts = in.createTypedArrayList(ThirdAccountBean.CREATOR);
        this.mSinaAccounts = in.createTypedArrayList(ThirdAccountBean.CREATOR);
        this.mQQAccounts = in.createTypedArrayList(ThirdAccountBean.CREATOR);
    }

    public static final Creator<ThirdAccountListBean> CREATOR = new Creator<ThirdAccountListBean>() {
        public ThirdAccountListBean createFromParcel(Parcel source) {
            return new ThirdAccountListBean(source);
        }

        public ThirdAccountListBean[] newArray(int size) {
            return new ThirdAccountListBean[size];
        }
    };

    public static class ThirdAccountBean extends BaseBean implements Parcelable {

        @SerializedName("oauth_id")
        public String mOauthId;

        @SerializedName("nickname")
        public String mNickName;

        @SerializedName("avatar")
        public String mAvatar;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null strings are kept, and the Parcel constructor reads them back in this same
            // order.
            dest.writeString(this.mOauthId);
            dest.writeString(this.mNickName);
            dest.writeString(this.mAvatar);
        }

        protected ThirdAccountBean(Parcel in) {
            this.mOauthId = in.readString();
            this.mNickName = in.readString();
            this.mAvatar = in.readString();
        }

        public static final Creator<ThirdAccountBean> CREATOR = new Creator<ThirdAccountBean>() {
            @Override
            public ThirdAccountBean createFromParcel(Parcel source) {
                return new ThirdAccountBean(source);
            }

            @Override
            public ThirdAccountBean[] newArray(int size) {
                return new ThirdAccountBean[size];
            }
        };
    }
}
