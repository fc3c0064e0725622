/*
 * Holds the love-type project detail, filled from JSON through the Gson names on its fields and
 * passed between Android components as a Parcelable built on ProjectTemplateBean. Two checks read
 * propertyVersion and propertyStatus to tell whether the property information is finished or still
 * required. Parcelling writes the parent's fields first and then this class's fields in a fixed
 * order. The Parcel constructor reads them back in that same order, and CREATOR calls that
 * constructor.
 */
package com.melsarix.social.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.card.project.ProjectLoveSupportWayCard;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyBean;
import com.melsarix.social.project.love.bean.PropertyBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectLoveBean extends ProjectTemplateBean {
    @SerializedName("category_id")
    public int categoryId;
    public String detail;
    @SerializedName("verify_type")
    public String verifyType;
    @SerializedName("verify_data")
    public List<ProjectVerifyBean> verifyData;
    public DonateBean donate;
    @SerializedName("red_cross")
    public ProjectRedCrossBean redCross;
    @SerializedName("together_donate")
    public String togetherDonate;
    public boolean withdraw;
    public List<ProjectLoveNewBean.RankingUser> rankingList;
    public String timeLeft;
    @SerializedName("manage_news")
    public String manageNews;
    public int loveCount;
    public PropertyBean property;
    @SerializedName("large_fund_prove")
    public List<String> largeFundProve;
    @SerializedName("accumulative_fund_prove")
    public List<String> accumulativeFundProve;
    public List<ProjectLoveSupportWayCard> donation;
    public ProjectLoveNewBean.CrossDonation crossDonation;
    public boolean unlimited;
    public int perfectContent;
    @SerializedName("verity_step")
    public int verityStep;
    public int propertyVersion;
    public int propertyStatus;

    @SerializedName("property_supplement")
    public ProjectLoveNewBean.PropertySupplement propertySupplement;

    /**
     * Finished means one of three cases: version 0 with any status, version 1 with status at least
     * 2, or version 2 and above with status at least 3. Since && binds tighter than ||, each
     * version test pairs with its own status test. For example, version 1 with status 2 gives
     * true, version 2 with status 2 gives false and version 2 with status 3 gives true. A negative
     * version matches no branch and gives false.
     */
    public boolean isPropertyFinish() {
        return this.propertyVersion == 0 ||
                this.propertyVersion == 1 && this.propertyStatus >= 2 ||
                this.propertyVersion >= 2 && this.propertyStatus >= 3;
    }

    /**
     * Required when the version is 1 or more and the status is below 2, while version 0 never
     * requires it. The two checks are not opposites: version 2 with status 2 is neither finished
     * nor required.
     */
    public boolean isPropertyMust() {
        return this.propertyVersion >= 1 && this.propertyStatus < 2;
    }

    /**
     * The write order must match the Parcel constructor field for field. Several JSON fields are
     * not parcelled at all, such as largeFundProve, accumulativeFundProve, perfectContent,
     * verityStep and propertySupplement. They come back at their defaults after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first because the Parcel constructor calls super(in) first, and a
        // change on only one side would make every later read take another field's bytes.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.categoryId);
        dest.writeString(this.detail);
        dest.writeString(this.verifyType);
        dest.writeList(this.verifyData);
        dest.writeParcelable(this.donate, flags);
        dest.writeParcelable(this.redCross, flags);
        dest.writeString(this.togetherDonate);
        // Booleans go out as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.withdraw ? (byte) 1 : (byte) 0);
        dest.writeList(this.rankingList);
        dest.writeString(this.timeLeft);
        dest.writeString(this.manageNews);
        dest.writeInt(this.loveCount);
        dest.writeParcelable(this.property, flags);
        dest.writeList(this.donation);
        dest.writeParcelable(this.crossDonation, flags);
        dest.writeByte(this.unlimited ? (byte) 1 : (byte) 0);
        dest.writeInt(this.propertyVersion);
        dest.writeInt(this.propertyStatus);
    }

    public ProjectLoveBean() {
    }

    protected ProjectLoveBean(Parcel in) {
        super(in);
        this.categoryId = in.readInt();
        this.detail = in.readString();
        this.verifyType = in.readString();
        // readList appends into the list it is given, so a fresh ArrayList is created before each
        // list read, and the class loader lets it resolve the element class.
        this.verifyData = new ArrayList<ProjectVerifyBean>();
        in.readList(this.verifyData, ProjectVerifyBean.class.getClassLoader());
        // readParcelable uses the class loader of the expected type to find that type's CREATOR.
        this.donate = in.readParcelable(DonateBean.class.getClassLoader());
        this.redCross = in.readParcelable(ProjectRedCrossBean.class.getClassLoader());
        this.togetherDonate = in.readString();
        this.withdraw = in.readByte() != 0;
        this.rankingList = new ArrayList<ProjectLoveNewBean.RankingUser>();
        in.readList(this.rankingList, ProjectLoveNewBean.RankingUser.class.getClassLoader());
        this.timeLeft = in.readString();
        this.manageNews = in.readString();
        this.loveCount = in.readInt();
        this.property = in.readParcelable(PropertyBean.class.getClassLoader());
        this.donation = new ArrayList<ProjectLoveSupportWayCard>();
        in.readList(this.donation, ProjectLoveSupportWayCard.class.getClassLoader());
        this.crossDonation = in.readParcelable(ProjectLoveNewBean.CrossDonation.class.getClassLoader());
        this.unlimited = in.readByte() != 0;
        this.propertyVersion = in.readInt();
        this.propertyStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * Android rebuilds instances through this static field. createFromParcel delegates to the
     * protected Parcel constructor, and newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<ProjectLoveBean> CREATOR = new Parcelable.Creator<ProjectLoveBean>() {
        @Override
        public ProjectLoveBean createFromParcel(Parcel source) {
            return new ProjectLoveBean(source);
        }

        @Override
        public ProjectLoveBean[] newArray(int size) {
            return new ProjectLoveBean[size];
        }
    };
}
