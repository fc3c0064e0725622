/*
 * Holds one appraisal: its text, star count, creation time, author, amount, tags and images, and
 * can travel through an Android Parcel. The Gson names map the created_at key onto createdAt.
 * writeToParcel and the Parcel constructor must handle fields in the same order. Only fields
 * declared here are written, so inherited BaseCard values are not carried across a parcel.
 */
package com.melsarix.social.bean.card.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.tag.TagBean;

import java.util.List;

public class ProjectAppraiseCard extends BaseCard implements Parcelable {

    @SerializedName("content")
    public String content;

    @SerializedName("stars")
    public int stars;

    @SerializedName("created_at")
    public String createdAt;

    public UserBean user;

    public double amount;

    @SerializedName("tags")
    public List<TagBean> tags;

    public List<CommonCoverBean> images;

    public ProjectAppraiseCard() {

    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field must go at the same position in
     * both, or every later value is read from the wrong place.
     */
    protected ProjectAppraiseCard(Parcel in) {
        content = in.readString();
        stars = in.readInt();
        createdAt = in.readString();
        user = in.readParcelable(UserBean.class.getClassLoader());
        amount = in.readDouble();
        // A list written as null comes back null here rather than empty.
        tags = in.createTypedArrayList(TagBean.CREATOR);
        images = in.createTypedArrayList(CommonCoverBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(stars);
        dest.writeString(createdAt);
        dest.writeParcelable(user, flags);
        dest.writeDouble(amount);
        dest.writeTypedList(tags);
        dest.writeTypedList(images);
    }

    public static final Creator<ProjectAppraiseCard> CREATOR = new Creator<ProjectAppraiseCard>() {
        @Override
        public ProjectAppraiseCard createFromParcel(Parcel in) {
            return new ProjectAppraiseCard(in);
        }

        @Override
        public ProjectAppraiseCard[] newArray(int size) {
            return new ProjectAppraiseCard[size];
        }
    };
}
