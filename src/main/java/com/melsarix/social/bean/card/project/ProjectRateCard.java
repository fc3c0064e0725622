/*
 * Holds a project's rating summary as a Parcelable card: update time, stars, ship stars, rate
 * count and a list of rate tags. Either public constructor stores its own copy of the tag list.
 * The Parcel constructor rebuilds the card by reading the fields in the exact order writeToParcel
 * writes them.
 */
package com.melsarix.social.bean.card.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.project.ProjectRateTagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评分（专用于项目评分卡片）
 */
public class ProjectRateCard extends BaseCard implements Parcelable {
    @SerializedName("updated_at")
    public final int updatedAt;
    public final String stars;
    @SerializedName("ship_stars")
    public final String shipStars;
    @SerializedName("rate_count")
    public final String rateCount;
    @SerializedName("rate_tags")
    public final List<ProjectRateTagBean> rateTags;
    /**
     * This field is not written to the parcel, so a card rebuilt through CREATOR has it false.
     */
    public boolean praiseBeanEmpty;

    public ProjectRateCard(int updatedAt, String stars, String shipStars, String rateCount) {
        this(updatedAt, stars, shipStars, rateCount, null);
    }

    /**
     * A null or empty tags argument gives an empty list, so rateTags is not null after either
     * public constructor, and later edits to the caller's list do not reach the card.
     */
    public ProjectRateCard(int updatedAt, String stars, String shipStars, String rateCount, List<ProjectRateTagBean> rateTags) {
        this.updatedAt = updatedAt;
        this.stars = stars;
        this.shipStars = shipStars;
        this.rateCount = rateCount;
        this.rateTags = new ArrayList<>();
        if (rateTags != null && !rateTags.isEmpty()) this.rateTags.addAll(rateTags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(updatedAt);
        dest.writeString(stars);
        dest.writeString(shipStars);
        dest.writeString(rateCount);
        // Each tag goes through Parcel.writeValue, so ProjectRateTagBean must be a type Parcel can
        // write.
        dest.writeList(rateTags);
    }

    protected ProjectRateCard(Parcel in) {
        updatedAt = in.readInt();
        stars = in.readString();
        shipStars = in.readString();
        rateCount = in.readString();
        rateTags = new ArrayList<>();
        // readList uses this class loader to load the element classes while unparceling.
        in.readList(rateTags, ProjectRateCard.class.getClassLoader());
    }

    public static final Creator<ProjectRateCard> CREATOR = new Creator<ProjectRateCard>() {
        @Override
        public ProjectRateCard createFromParcel(Parcel in) {
            return new ProjectRateCard(in);
        }

        @Override
        public ProjectRateCard[] newArray(int size) {
            return new ProjectRateCard[size];
        }
    };
}
