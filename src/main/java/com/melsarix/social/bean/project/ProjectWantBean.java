/*
 * Describes one "want" entry of a project. Gson fills it from snake_case JSON keys mapped through
 * SerializedName, while checked is a local selection flag. All six fields are parceled, and the
 * Parcel constructor reads them back in the order they were written.
 */
package com.melsarix.social.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectWantBean extends BaseBean implements Parcelable {

    /**
     * want_id : 5
     * total_amount : 1355.00
     * support_people :
     * title : ☆☆☆
     * checked : true
     */
    @SerializedName("want_id")
    public int wantId;
    @SerializedName("total_amount")
    public String totalAmount;
    @SerializedName("support_people")
    public int supportPeople;
    public String title;
    //本地字段，用于记录是否勾选
    public boolean checked;
    //已报名人数
    public int places;

    public ProjectWantBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is wantId, totalAmount, supportPeople, title, checked, places, and it must
        // match the constructor's read order exactly.
        dest.writeInt(this.wantId);
        dest.writeString(this.totalAmount);
        dest.writeInt(this.supportPeople);
        dest.writeString(this.title);
        // The boolean is stored as byte 1 or 0, and on reading any nonzero byte becomes true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.places);
    }

    protected ProjectWantBean(Parcel in) {
        this.wantId = in.readInt();
        this.totalAmount = in.readString();
        this.supportPeople = in.readInt();
        this.title = in.readString();
        // Mirrors the byte written for checked; a mismatch in order here would shift every later
        // field.
        this.checked = in.readByte() != 0;
        this.places = in.readInt();
    }

    public static final Parcelable.Creator<ProjectWantBean> CREATOR = new Parcelable.Creator<ProjectWantBean>() {
        @Override
        public ProjectWantBean createFromParcel(Parcel source) {
            return new ProjectWantBean(source);
        }

        @Override
        public ProjectWantBean[] newArray(int size) {
            return new ProjectWantBean[size];
        }
    };
}
