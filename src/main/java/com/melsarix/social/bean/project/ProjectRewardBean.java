/*
 * Holds one reward option of a project, mapped from JSON and passed on as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same seven fields in the same order.
 * supportNumber is not among them, so after a round trip it comes back as 0.
 */
package com.melsarix.social.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

public class ProjectRewardBean extends BaseBean implements Parcelable {

    @SerializedName("reward_id")
    public int rewardId;
    @SerializedName("total_amount")
    public String totalAmount;
    public CommonCoverBean cover;
    public String title;
    @SerializedName("support_number")
    public int supportNumber;
    public int places;
    public int limit;
    public boolean checked;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rewardId);
        dest.writeString(this.totalAmount);
        dest.writeParcelable(this.cover, 0);
        dest.writeString(this.title);
        dest.writeInt(this.places);
        dest.writeInt(this.limit);
        // checked is written as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves all fields at their Java defaults until they are set.
     */
    public ProjectRewardBean() {
    }

    protected ProjectRewardBean(Parcel in) {
        this.rewardId = in.readInt();
        this.totalAmount = in.readString();
        // The CommonCoverBean class loader lets readParcelable find the cover's CREATOR.
        this.cover = in.readParcelable(CommonCoverBean.class.getClassLoader());
        this.title = in.readString();
        this.places = in.readInt();
        this.limit = in.readInt();
        this.checked = in.readByte() != 0;
    }

    public static final Creator<ProjectRewardBean> CREATOR = new Creator<ProjectRewardBean>() {
        @Override
        public ProjectRewardBean createFromParcel(Parcel source) {
            return new ProjectRewardBean(source);
        }

        @Override
        public ProjectRewardBean[] newArray(int size) {
            return new ProjectRewardBean[size];
        }
    };
}
