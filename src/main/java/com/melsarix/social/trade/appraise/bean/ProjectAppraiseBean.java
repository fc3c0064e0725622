/*
 * Describes one appraisal under a project, decoded by Gson from JSON and passed between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so both must change
 * together. The user, tags and images travel as nested Parcelables, so UserBean, TagBean and
 * CommonCoverBean must be Parcelable as well.
 */
package com.melsarix.social.trade.appraise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.tag.TagBean;

import java.util.List;

/**
 * 项目下全部评价数据
 */

public class ProjectAppraiseBean extends BaseBean implements Parcelable{

    /**
     * 评价内容
     */
    @SerializedName("content")
    public String content;
    /**
     * 满意度
     */
    @SerializedName("stars")
    public int stars;
    /**
     * 评价时间
     */
    @SerializedName("created_at")
    public String createdAt;

    public UserBean user;
    /**
     * 支持
     */
    public double amount;
    /**
     * 满意度标签
     */
    @SerializedName("tags")
    public List<TagBean> tags;
    /**
     * 图片
     */
    public List<CommonCoverBean> images;

    public ProjectAppraiseBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: content, stars, createdAt, user, amount, tags, images.
        // Reordering it without changing the constructor to match puts values into the wrong
        // fields.
        dest.writeString(this.content);
        dest.writeInt(this.stars);
        dest.writeString(this.createdAt);
        dest.writeParcelable(this.user, flags);
        dest.writeDouble(this.amount);
        // writeTypedList also accepts a null list, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.tags);
        dest.writeTypedList(this.images);
    }

    protected ProjectAppraiseBean(Parcel in) {
        this.content = in.readString();
        this.stars = in.readInt();
        this.createdAt = in.readString();
        // UserBean's class loader lets the Parcel find the nested user's creator when
        // unmarshalling.
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.amount = in.readDouble();
        this.tags = in.createTypedArrayList(TagBean.CREATOR);
        this.images = in.createTypedArrayList(CommonCoverBean.CREATOR);
    }

    public static final Creator<ProjectAppraiseBean> CREATOR = new Creator<ProjectAppraiseBean>() {
        @Override public ProjectAppraiseBean createFromParcel(Parcel source) {
            return new ProjectAppraiseBean(source);
        }

        @Override public ProjectAppraiseBean[] newArray(int size) {
            return new ProjectAppraiseBean[size];
        }
    };
}
