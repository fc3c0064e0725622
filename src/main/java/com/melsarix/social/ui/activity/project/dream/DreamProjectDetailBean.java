/*
 * Carries a dream project's detail as parsed from JSON, with Gson mapping the snake_case keys, and
 * lets it pass between components as a Parcelable. Covers, rewards and the video are nested
 * Parcelables, and each travels through its own CREATOR or class loader.
 */
package com.melsarix.social.ui.activity.project.dream;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.VideoBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

public class DreamProjectDetailBean extends BaseBean implements Parcelable {

    public String uuid;

    public String title;

    public String purpose;

    @SerializedName("detail")
    public String description;

    public String template;

    @SerializedName("receiving_type")
    public int reception;

    @SerializedName("need_address")
    public boolean hasAddress;

    @SerializedName("is_verified")
    public boolean isVerified;

    @SerializedName("current_amount")
    public String currentAmount;

    @SerializedName("total_amount")
    public String totalAmount;

    @SerializedName("tag")
    public String tagId;

    @SerializedName("cover")
    public List<CommonCoverBean> cover;

    @SerializedName("want")
    public List<RewardBean> want;

    @SerializedName("video")
    public VideoBean video;


    /**
     * The empty constructor lets Gson and callers create an instance before filling its fields.
     */
    public DreamProjectDetailBean() {
    }

    public static final Creator<DreamProjectDetailBean> CREATOR = new Creator<DreamProjectDetailBean>() {
        @Override
        public DreamProjectDetailBean createFromParcel(Parcel in) {
            return new DreamProjectDetailBean(in);
        }

        @Override
        public DreamProjectDetailBean[] newArray(int size) {
            return new DreamProjectDetailBean[size];
        }
    };

    /**
     * Fields are read in exactly the order writeToParcel writes them; the booleans travel as ints,
     * where 1 means true.
     */
    protected DreamProjectDetailBean(Parcel in) {
        this.uuid = in.readString();
        this.title = in.readString();
        this.purpose = in.readString();
        this.description = in.readString();
        this.template = in.readString();
        this.reception = in.readInt();
        this.hasAddress = in.readInt() == 1;
        this.isVerified = in.readInt() == 1;
        this.currentAmount = in.readString();
        this.totalAmount = in.readString();
        this.tagId = in.readString();
        // Each typed list is rebuilt with its element type's CREATOR, so CommonCoverBean and
        // RewardBean must keep parcel layouts that match their own writers.
        this.cover = in.createTypedArrayList(CommonCoverBean.CREATOR);
        this.want = in.createTypedArrayList(RewardBean.CREATOR);
        // writeParcelable stores the concrete class, so it is resolved through VideoBean's class
        // loader, and a null video comes back as null.
        this.video = in.readParcelable(VideoBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.title);
        dest.writeString(this.purpose);
        dest.writeString(this.description);
        dest.writeString(this.template);
        dest.writeInt(this.reception);
        // true is written as 1 and false as 0, matching the == 1 test on read.
        dest.writeInt(this.hasAddress ? 1 : 0);
        dest.writeInt(this.isVerified ? 1 : 0);
        dest.writeString(this.currentAmount);
        dest.writeString(this.totalAmount);
        dest.writeString(this.tagId);
        dest.writeTypedList(this.cover);
        dest.writeTypedList(this.want);
        dest.writeParcelable(this.video, flags);
    }
}
