/*
 * Parcelable record of one supporter: avatar, nickname, amount, message and time. Gson fills it
 * from JSON, where @SerializedName maps price to money and time to updateAt. The Parcel
 * constructor reads the strings in the order writeToParcel writes them, with updateAt last.
 */
package com.melsarix.social.ui.activity.project.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class GroupDonateSupportBean extends BaseBean implements Parcelable {

    public String avatarUrl;
    public String nickname;
    @SerializedName("price")
    public String money;
    @SerializedName("time")
    public long updateAt;//支持时间
    @SerializedName("content")
    public String content;


    public static final Creator<GroupDonateSupportBean> CREATOR = new Creator<GroupDonateSupportBean>() {
        @Override
        public GroupDonateSupportBean createFromParcel(Parcel source) {
            return newBean(source);
        }

        @Override
        public GroupDonateSupportBean[] newArray(int size) {
            return newBeanArray(size);
        }

        public GroupDonateSupportBean newBean(Parcel source) {
            return new GroupDonateSupportBean(source);
        }

        public GroupDonateSupportBean[] newBeanArray(int size) {
            return new GroupDonateSupportBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatarUrl);
        dest.writeString(this.nickname);
        dest.writeString(this.money);
        // content is written before updateAt, unlike the declaration order, and the constructor
        // mirrors this exactly. A new field must go at the same position in both methods.
        dest.writeString(this.content);
        dest.writeLong(this.updateAt);
    }

    protected GroupDonateSupportBean(Parcel in) {
        this.avatarUrl = in.readString();
        this.nickname = in.readString();
        this.money = in.readString();
        this.content = in.readString();
        this.updateAt = in.readLong();
    }

    public GroupDonateSupportBean(){}
}
