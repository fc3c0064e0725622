/*
 * Full description of a crowdfunding project parsed from JSON: identity, texts, money figures kept
 * as strings, counts, the initiator's UserBean, tags, covers and status fields. Identity is the
 * uuid alone, so a bean can key a set or map for its project. writeToParcel and the Parcel
 * constructor form one sequence that CREATOR drives on the read side; a field added to one side
 * must go at the same position on the other.
 */
package com.melsarix.social.bean.project.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.tag.TagBean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目信息
 */

public class ProjectDetailBean extends BaseBean implements Parcelable, Serializable {
    /**
     * 项目id
     */
    @SerializedName("uuid")
    public String uuid;
    /**
     * 项目模式
     */
    @SerializedName("template")
    public String template;
    /**
     * 项目标题
     */
    @SerializedName("title")
    public String title;

    /**
     * No SerializedName here, so the JSON key comes from the Gson field-naming policy, by default
     * the name location itself.
     */
    public String location;
    /**
     * 项目封面
     */
    public List<CommonCoverBean> cover;
    /**
     * 项目描述
     */
    @SerializedName("description")
    public String description;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;

    /**
     * 过期时间
     */
    @SerializedName("expired_at")
    public String expiredAt;
    /**
     * 项目状态
     */
    @SerializedName("state")
    public int state;

    /**
     * 目标的多少
     */
    @SerializedName("total_amount")
    public String totalAmount;
    /**
     * 当前项目已筹金额
     */
    @SerializedName("current_amount")
    public String currentAmount;
    /**
     * 支持者的个数
     */
    @SerializedName("backer_count")
    public int backerCount;
    /**
     * 关注该项目的用户数
     */
    @SerializedName("follow_count")
    public int followCount;
    /**
     * 该项目的分享数
     */
    @SerializedName("share_count")
    public int shareCount;
    /**
     * 年化的收益率
     */
    @SerializedName("annualized_yield")
    public String annualizedYield;
    /**
     * 回款率
     */
    @SerializedName("sell_ratio")
    public String sellRatio;
    /**
     * 项目筹款进度
     */
    @SerializedName("progress")
    public double progress;

    /**
     * 项目约定本息兑付周期 用于计算年化 注意单位是月
     */
    @SerializedName("vip_period")
    public int vipPeriod;

    /**
     * 支持者的头像
     */
    public List<String> backer;
    /**
     * 项目发起人的 user信息
     */
    public UserBean user;
    /**
     * verify travels through the parcel as a single byte, 1 or 0.
     */
    public boolean verify;
    /**
     * raiseDays is a string, not a number, so parse it before doing arithmetic.
     */
    @SerializedName("raise_days")
    public String raiseDays;
    public int active;
    /**
     * 项目标签
     */
    public List<TagBean> tags;
    /**
     * 项目的类型
     */
    @SerializedName("item_type")
    public ProjectItemType itemType;
    /**
     * 封面 用于分享
     */
    @SerializedName("front_cover")
    public CommonCoverBean frontCover;

    /**
     * Without SerializedName, Gson by default reads the key deliveryTime, not a snake_case form.
     */
    public String deliveryTime;

    /**
     * manageNews, like verify, is parcelled as one byte and restored by testing for non-zero.
     */
    @SerializedName("manage_news")
    public boolean manageNews;

    @SerializedName("pre_review_status")
    public String preReviewStatus;

    @SerializedName("ab_version")
    public String abVersion;
    @SerializedName("detail_url")
    public String detailUrl;

    @SerializedName("category_id")
    public String categoryId;

    @SerializedName("state_css")
    public String stateCss;

    @SerializedName("state_text")
    public String stateText;

    /**
     * verifyStatus is an int separate from the boolean verify; both are stored and parcelled
     * independently.
     */
    @SerializedName("verify_status")
    public int verifyStatus;

    @SerializedName("property_version")
    public String property_version;
    @SerializedName("property_status")
    public String property_status;
    @SerializedName("property_complete")
    public boolean propertyComplete;
    @SerializedName("version")
    public String version;

    /**
     * Gson uses this no-argument constructor when it parses JSON.
     */
    public ProjectDetailBean() {
    }

    /**
     * Builds a light bean with only identity, template, title and description; every other field
     * keeps its default, such as 0 for counts and null for lists.
     */
    public ProjectDetailBean(String uuid, String template, String title, String description) {
        this.uuid = uuid;
        this.template = template;
        this.title = title;
        this.description = description;
    }


    /**
     * Two beans are equal exactly when their uuid strings are equal or both null; for example,
     * beans with uuid abc but different titles are equal. The getClass check means a subclass
     * instance never equals a plain ProjectDetailBean.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ProjectDetailBean.class != o.getClass()) return false;

        ProjectDetailBean that = (ProjectDetailBean) o;

        if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) return false;

        return true;
    }

    /**
     * Consistent with equals: hashes only uuid, and gives 0 when uuid is null, so all uuid-less
     * beans share one bucket.
     */
    @Override
    public int hashCode() {
        return (uuid != null ? uuid.hashCode() : 0);
    }

    /**
     * Returns 0: the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order defines the parcel layout; the Parcel constructor must read the same types in
     * the same order, or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.template);
        dest.writeString(this.title);
        dest.writeString(this.location);
        // Typed lists need the element CREATOR on the read side, here CommonCoverBean.CREATOR; a
        // null list is written as a marker and comes back null.
        dest.writeTypedList(this.cover);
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
        // writeParcelable records the concrete class name so readParcelable can find its CREATOR
        // with the given class loader; a null user comes back null.
        dest.writeParcelable(this.user, flags);
        dest.writeByte(verify ? (byte) 1 : (byte) 0);
        dest.writeString(this.raiseDays);
        dest.writeInt(this.active);
        dest.writeTypedList(this.tags);
        dest.writeParcelable(this.itemType, flags);
        dest.writeParcelable(this.frontCover, flags);
        dest.writeString(this.deliveryTime);
        dest.writeByte(manageNews ? (byte) 1 : (byte) 0);
        dest.writeString(this.preReviewStatus);
        dest.writeString(this.abVersion);
        dest.writeString(this.categoryId);
        dest.writeString(this.stateCss);
        dest.writeString(this.stateText);
        dest.writeInt(this.verifyStatus);
    }

    /**
     * Mirror of writeToParcel; keep each read in step with its matching write.
     */
    protected ProjectDetailBean(Parcel in) {
        this.uuid = in.readString();
        this.template = in.readString();
        this.title = in.readString();
        this.location = in.readString();
        this.cover = in.createTypedArrayList(CommonCoverBean.CREATOR);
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
        this.deliveryTime = in.readString();
        this.manageNews = in.readByte() != 0;
        this.preReviewStatus = in.readString();
        this.abVersion = in.readString();
        this.categoryId = in.readString();
        this.stateCss = in.readString();
        this.stateText = in.readString();
        this.verifyStatus = in.readInt();
    }

    /**
     * Android calls createFromParcel when this bean is read from an Intent or Bundle; newArray
     * only allocates an empty typed array.
     */
    public static final Creator<ProjectDetailBean> CREATOR = new Creator<ProjectDetailBean>() {
        @Override
        public ProjectDetailBean createFromParcel(Parcel source) {
            return new ProjectDetailBean(source);
        }

        @Override
        public ProjectDetailBean[] newArray(int size) {
            return new ProjectDetailBean[size];
        }
    };
}
