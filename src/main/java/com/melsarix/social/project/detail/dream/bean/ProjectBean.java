/*
 * Holds one project's data as Gson fills it from JSON, with snake_case keys mapped through
 * SerializedName, and copies it through a Parcel. Every scalar field is a String, including
 * counts, amounts and flags, so any numeric parsing happens wherever the values are read. The
 * three lists, cover, tags and attrTags, are written with writeTypedList and rebuilt with
 * createTypedArrayList using each element type's CREATOR. writeToParcel and the Parcel constructor
 * must handle the fields in exactly the same order.
 */
package com.melsarix.social.project.detail.dream.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.tag.TagBean;

import java.util.List;

public class ProjectBean extends BaseBean implements Parcelable {
    public String active;
    @SerializedName("category_id")
    public String categoryId;
    /**
     * Cover entries are rebuilt from a Parcel through CommonCoverBean.CREATOR.
     */
    public List<CommonCoverBean> cover;
    public String created;
    @SerializedName("feed_count")
    public String feedCount;
    @SerializedName("follow_number")
    public String followNumber;
    public String introduction;
    public String ip;
    @SerializedName("is_food_insurance")
    public String isFoodInsurance;
    public String name;
    public String pic;
    @SerializedName("publicity_count")
    public String publicityCount;
    @SerializedName("raise_days")
    public String raiseDays;
    /**
     * The raised and target amounts stay as the strings the JSON gave, and no arithmetic is done
     * on them here.
     */
    @SerializedName("raised_amount")
    public String raisedAmount;
    @SerializedName("server_time")
    public String serverTime;
    @SerializedName("session_id")
    public String sessionId;
    @SerializedName("share_number")
    public String shareNumber;
    public String state;
    public String stopped;
    @SerializedName("support_number")
    public String supportNumber;
    /**
     * Tag entries are rebuilt from a Parcel through TagBean.CREATOR.
     */
    public List<TagBean> tags;
    @SerializedName("target_amount")
    public String targetAmount;
    public String template;
    @SerializedName("together_support_number")
    public String togetherSupportNumber;
    public String url;
    public String uuid;
    @SerializedName("verify_state")
    public String verifyState;
    /**
     * Label entries from the attr_tags key, each holding two colors and a text.
     */
    @SerializedName("attr_tags")
    public List<LabelBean> attrTags;


    public ProjectBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.active);
        dest.writeString(this.categoryId);
        // A null list is written as a length of -1 and comes back as null, so null and empty lists
        // keep their form through the round trip.
        dest.writeTypedList(this.cover);
        dest.writeString(this.created);
        dest.writeString(this.feedCount);
        dest.writeString(this.followNumber);
        dest.writeString(this.introduction);
        dest.writeString(this.ip);
        dest.writeString(this.isFoodInsurance);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeString(this.publicityCount);
        dest.writeString(this.raiseDays);
        dest.writeString(this.raisedAmount);
        dest.writeString(this.serverTime);
        dest.writeString(this.sessionId);
        dest.writeString(this.shareNumber);
        dest.writeString(this.state);
        dest.writeString(this.stopped);
        dest.writeString(this.supportNumber);
        dest.writeTypedList(this.tags);
        dest.writeString(this.targetAmount);
        dest.writeString(this.template);
        dest.writeString(this.togetherSupportNumber);
        dest.writeString(this.url);
        dest.writeString(this.uuid);
        dest.writeString(this.verifyState);
        dest.writeTypedList(this.attrTags);
    }

    /**
     * Each read mirrors one write above; adding a field between name and pic in only one of the
     * two methods would shift every later string, so pic would receive the value written for the
     * new field.
     */
    protected ProjectBean(Parcel in) {
        this.active = in.readString();
        this.categoryId = in.readString();
        this.cover = in.createTypedArrayList(CommonCoverBean.CREATOR);
        this.created = in.readString();
        this.feedCount = in.readString();
        this.followNumber = in.readString();
        this.introduction = in.readString();
        this.ip = in.readString();
        this.isFoodInsurance = in.readString();
        this.name = in.readString();
        this.pic = in.readString();
        this.publicityCount = in.readString();
        this.raiseDays = in.readString();
        this.raisedAmount = in.readString();
        this.serverTime = in.readString();
        this.sessionId = in.readString();
        this.shareNumber = in.readString();
        this.state = in.readString();
        this.stopped = in.readString();
        this.supportNumber = in.readString();
        this.tags = in.createTypedArrayList(TagBean.CREATOR);
        this.targetAmount = in.readString();
        this.template = in.readString();
        this.togetherSupportNumber = in.readString();
        this.url = in.readString();
        this.uuid = in.readString();
        this.verifyState = in.readString();
        // Last in both methods, so a field added after it in both keeps the earlier layout
        // unchanged.
        this.attrTags = in.createTypedArrayList(LabelBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectBean> CREATOR = new Creator<ProjectBean>() {
        @Override
        public ProjectBean createFromParcel(Parcel in) {
            return new ProjectBean(in);
        }

        @Override
        public ProjectBean[] newArray(int size) {
            return new ProjectBean[size];
        }
    };
}
