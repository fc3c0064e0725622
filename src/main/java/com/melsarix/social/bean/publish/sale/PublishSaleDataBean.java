/*
 * Gathers a sale listing's text, pricing, flags, covers, rewards, tags, shipping and short video,
 * for JSON through Gson and for passing between Android components as a Parcelable. The three
 * lists are final: the public constructor creates them empty and the Parcel constructor builds
 * them from the parcel, so callers fill them in place rather than replace them. writeToParcel and
 * the Parcel constructor walk the fields in one shared order that differs from the declaration
 * order.
 */
package com.melsarix.social.bean.publish.sale;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.VideoPostBean;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectRewardBean;
import com.melsarix.social.bean.project.ProjectShipBean;
import com.melsarix.social.bean.tag.TagBean;

import java.util.ArrayList;
import java.util.List;

public class PublishSaleDataBean extends BaseBean implements Parcelable {

    public String title;
    public String description;
    public String location;
    public String brand;
    /**
     * The Java name matches the JSON key total_amount, so Gson's default naming binds it without
     * an annotation.
     */
    public String total_amount;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("raise_days")
    public int raiseDays;
    @SerializedName("annualized_yield")
    public double annualizedYield;
    @SerializedName("is_verified")
    public boolean verified;
    @SerializedName("need_address")
    public boolean needAddress;
    @SerializedName("after_sales_phone")
    public String serviceTel;
    public boolean privacy;
    /**
     * The list reference cannot be reassigned after construction; only its contents can change.
     */
    public final List<CommonCoverBean> cover;
    public final List<ProjectRewardBean> reward;
    public final List<TagBean> tags;
    public ProjectShipBean shipping;
    @SerializedName("small_video")
    public VideoPostBean smallVideo;

    /**
     * Starts every list empty, so code using this constructor can add items without a null check.
     */
    public PublishSaleDataBean() {
        this.tags = new ArrayList<>();
        this.cover = new ArrayList<>();
        this.reward = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel format, and the Parcel constructor reads the same sequence,
        // so a new field must go into both at the same position; reading raiseDays before title,
        // for example, would make an int read consume the bytes of a string.
        dest.writeString(this.total_amount);
        dest.writeDouble(this.annualizedYield);
        dest.writeString(this.title);
        dest.writeInt(this.raiseDays);
        dest.writeString(this.description);
        dest.writeByte(this.needAddress ? (byte) 1 : (byte) 0);
        dest.writeByte(this.verified ? (byte) 1 : (byte) 0);
        dest.writeByte(this.privacy ? (byte) 1 : (byte) 0);
        dest.writeString(this.serviceTel);
        dest.writeString(this.createdAt);
        dest.writeString(this.brand);
        dest.writeString(this.location);
        // Each list is written as a count followed by each element through its own type's
        // Parcelable code.
        dest.writeTypedList(this.cover);
        dest.writeTypedList(this.reward);
        // shipping and smallVideo carry their class names, so the reader needs a class loader that
        // can find those classes.
        dest.writeParcelable(this.shipping, flags);
        dest.writeTypedList(this.tags);
        dest.writeParcelable(this.smallVideo, flags);

    }

    /**
     * The final lists are assigned here from the parcel, which is why this constructor does not
     * create empty ones.
     */
    protected PublishSaleDataBean(Parcel in) {
        this.total_amount = in.readString();
        this.annualizedYield = in.readDouble();
        this.title = in.readString();
        this.raiseDays = in.readInt();
        this.description = in.readString();
        this.needAddress = in.readByte() != 0;
        this.verified = in.readByte() != 0;
        this.privacy = in.readByte() != 0;
        this.serviceTel = in.readString();
        this.createdAt = in.readString();
        this.brand = in.readString();
        this.location = in.readString();
        this.cover = in.createTypedArrayList(CommonCoverBean.CREATOR);
        this.reward = in.createTypedArrayList(ProjectRewardBean.CREATOR);
        // The class loader of ProjectShipBean lets readParcelable resolve the class name stored by
        // writeParcelable.
        this.shipping = in.readParcelable(ProjectShipBean.class.getClassLoader());
        this.tags = in.createTypedArrayList(TagBean.CREATOR);
        this.smallVideo = in.readParcelable(VideoPostBean.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel, and newArray
     * lets it make typed arrays.
     */
    public static final Parcelable.Creator<PublishSaleDataBean> CREATOR = new Parcelable
            .Creator<PublishSaleDataBean>() {
        @Override
        public PublishSaleDataBean createFromParcel(Parcel source) {
            return new PublishSaleDataBean(source);
        }

        @Override
        public PublishSaleDataBean[] newArray(int size) {
            return new PublishSaleDataBean[size];
        }
    };
}
