/*
 * Parcelable model of a template project card as sent by the server: identity, text, timing,
 * funding amounts and counters, covers, tags, owner and display-state colours.
 * ProjectTemplateBeanDeserializer fills it from JSON. writeToParcel and the protected Parcel
 * constructor must keep the same field order and types, because a Parcel is read back purely by
 * position. The SerializedName annotations map snake_case JSON keys when Gson maps the class
 * reflectively.
 */
package com.melsarix.social.bean.project.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.tag.TagBean;

import java.util.List;

/**
 * 模板项目
 */
public class ProjectTemplateBean extends BaseBean implements Parcelable {

    public String uuid;
    public String template;
    public String title;
    public String location;

    public List<CommonCoverBean> cover;
    @SerializedName("detail_url")
    public String detailUrl;
    public String description;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("expired_at")
    public String expiredAt;
    public int state;
    /**
     * Money amounts and the yield are kept as strings, exactly as the server's text gives them.
     * The counters are ints.
     */
    @SerializedName("total_amount")
    public String totalAmount;
    @SerializedName("current_amount")
    public String currentAmount;
    @SerializedName("backer_count")
    public int backerCount;
    @SerializedName("follow_count")
    public int followCount;
    @SerializedName("share_count")
    public int shareCount;
    @SerializedName("annualized_yield")
    public String annualizedYield;
    @SerializedName("sell_ratio")
    public String sellRatio;
    /**
     * A double taken directly from the JSON progress value; nothing here clamps it to a range.
     */
    public double progress;
    @SerializedName("vip_period")
    public int vipPeriod;
    public List<String> backer;
    public UserBean user;
    public boolean verify;
    /**
     * Kept as text: getAsString turns a numeric 30 into "30".
     */
    @SerializedName("raise_days")
    public String raiseDays;
    /**
     * ProjectTemplateBeanDeserializer sets this to 1 when the key is absent; the other int fields
     * default to 0 there.
     */
    public int active;
    public List<TagBean> tags;
    @SerializedName("item_type")
    public ProjectItemType itemType;
    @SerializedName("front_cover")
    public CommonCoverBean frontCover;
    @SerializedName("attr_tags")
    public List<ProjectAttrTag> attrTags;
    @SerializedName("current_user_followed")
    public boolean currentUserFollowed;
    @SerializedName("state_text")
    public String stateText;
    @SerializedName("state_color")
    public String stateColor;
    @SerializedName("state_back_color")
    public String stateBackColor;

    /**
     * Needed by ProjectTemplateBeanDeserializer, which creates an empty bean and then assigns
     * every field.
     */
    public ProjectTemplateBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: each write here pairs with the read at the same position in
        // ProjectTemplateBean(Parcel). Adding, removing or reordering one without the other shifts
        // every later field and corrupts the restored bean.
        dest.writeString(this.uuid);
        dest.writeString(this.template);
        dest.writeString(this.title);
        dest.writeString(this.location);
        // writeTypedList records a null list as -1, and createTypedArrayList turns that back into
        // null, so null lists survive the round trip as null instead of becoming empty.
        dest.writeTypedList(this.cover);
        dest.writeString(this.detailUrl);
        dest.writeString(this.description);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.expiredAt);
        dest.writeInt(this.state);
        dest.writeString(this.totalAmount);
        dest.writeString(this.currentAmount);
        dest.writeInt(this.backerCount);
        dest.writeInt(this.followCount);
        dest.writeInt(this.shareCount);
        dest.writeString(this.annualizedYield);
        dest.writeString(this.sellRatio);
        dest.writeDouble(this.progress);
        dest.writeInt(this.vipPeriod);
        dest.writeStringList(this.backer);
        // writeParcelable writes the concrete class name first, so the reader needs a class loader
        // that can find UserBean, ProjectItemType and CommonCoverBean.
        dest.writeParcelable(this.user, flags);
        // Parcel has no boolean write here, so flags travel as one byte: 1 for true and 0 for
        // false. They are read back as any non-zero byte being true.
        dest.writeByte(this.verify ? (byte) 1 : (byte) 0);
        dest.writeString(this.raiseDays);
        dest.writeInt(this.active);
        dest.writeTypedList(this.tags);
        dest.writeParcelable(this.itemType, flags);
        dest.writeParcelable(this.frontCover, flags);
        dest.writeTypedList(this.attrTags);
        dest.writeByte(this.currentUserFollowed ? (byte) 1 : (byte) 0);
        dest.writeString(this.stateText);
        dest.writeString(this.stateColor);
        dest.writeString(this.stateBackColor);
    }

    /**
     * Mirrors writeToParcel field for field. It is protected so that instances come from the
     * CREATOR below, which Android looks up by that exact static field name when unparcelling.
     */
    protected ProjectTemplateBean(Parcel in) {
        this.uuid = in.readString();
        this.template = in.readString();
        this.title = in.readString();
        this.location = in.readString();
        this.cover = in.createTypedArrayList(CommonCoverBean.CREATOR);
        this.detailUrl = in.readString();
        this.description = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.expiredAt = in.readString();
        this.state = in.readInt();
        this.totalAmount = in.readString();
        this.currentAmount = in.readString();
        this.backerCount = in.readInt();
        this.followCount = in.readInt();
        this.shareCount = in.readInt();
        this.annualizedYield = in.readString();
        this.sellRatio = in.readString();
        this.progress = in.readDouble();
        this.vipPeriod = in.readInt();
        this.backer = in.createStringArrayList();
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.verify = in.readByte() != 0;
        this.raiseDays = in.readString();
        this.active = in.readInt();
        this.tags = in.createTypedArrayList(TagBean.CREATOR);
        this.itemType = in.readParcelable(ProjectItemType.class.getClassLoader());
        this.frontCover = in.readParcelable(CommonCoverBean.class.getClassLoader());
        this.attrTags = in.createTypedArrayList(ProjectAttrTag.CREATOR);
        this.currentUserFollowed = in.readByte() != 0;
        this.stateText = in.readString();
        this.stateColor = in.readString();
        this.stateBackColor = in.readString();
    }

    /**
     * newArray only allocates a typed array of the requested size; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<ProjectTemplateBean> CREATOR = new
            Parcelable.Creator<ProjectTemplateBean>() {
                @Override
                public ProjectTemplateBean createFromParcel(Parcel source) {
                    return new ProjectTemplateBean(source);
                }

                @Override
                public ProjectTemplateBean[] newArray(int size) {
                    return new ProjectTemplateBean[size];
                }
            };
}
