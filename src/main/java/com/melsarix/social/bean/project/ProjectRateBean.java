/*
 * Holds a project's rating summary as final fields that Gson maps from snake-case keys: update
 * time, stars, ship stars, rating count and rating tags. Instances come either from the
 * constructors or from a parcel. Both paths give rateTags a fresh ArrayList owned by this object.
 * writeToParcel and the Parcel constructor handle the five fields in the same order.
 */
package com.melsarix.social.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectRateBean extends BaseBean implements Parcelable {

    @SerializedName("updated_at")
    public final int updatedAt;
    public final String stars;
    @SerializedName("ship_stars")
    public final String shipStars;
    @SerializedName("rate_count")
    public final String rateCount;
    @SerializedName("rate_tags")
    public final List<ProjectRateTagBean> rateTags;

    public ProjectRateBean(int updatedAt, String stars, String shipStars, String rateCount) {
        // Builds without tags, so the full constructor leaves rateTags as an empty list.
        this(updatedAt, stars, shipStars, rateCount, null);
    }

    public ProjectRateBean(int updatedAt, String stars, String shipStars, String rateCount, List<ProjectRateTagBean> rateTags) {
        this.updatedAt = updatedAt;
        this.stars = stars;
        this.shipStars = shipStars;
        this.rateCount = rateCount;
        // The caller's tags are copied into a new list, so later changes to the caller's list do
        // not reach this object. Null or empty input leaves an empty list, never null.
        this.rateTags = new ArrayList<>();
        if (rateTags != null && !rateTags.isEmpty()) {
            this.rateTags.addAll(rateTags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.updatedAt);
        dest.writeString(this.stars);
        dest.writeString(this.shipStars);
        dest.writeString(this.rateCount);
        dest.writeList(this.rateTags);
    }

    protected ProjectRateBean(Parcel in) {
        this.updatedAt = in.readInt();
        this.stars = in.readString();
        this.shipStars = in.readString();
        this.rateCount = in.readString();
        // readList appends into the list it is given, so the final field gets its empty ArrayList
        // first.
        this.rateTags = new ArrayList<>();
        in.readList(this.rateTags, ProjectRateTagBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProjectRateBean> CREATOR = new Parcelable.Creator<ProjectRateBean>() {
        @Override
        public ProjectRateBean createFromParcel(Parcel source) {
            return new ProjectRateBean(source);
        }

        @Override
        public ProjectRateBean[] newArray(int size) {
            return new ProjectRateBean[size];
        }
    };
}
