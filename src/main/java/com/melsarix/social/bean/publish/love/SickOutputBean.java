/*
 * Holds the outgoing form of a project with asset details, sent as JSON through the SerializedName
 * keys and passed between Android components as a Parcelable. Amounts and days are kept as
 * strings, and the convenience constructor converts its int and float arguments with
 * String.valueOf. writeToParcel and the Parcel constructor must list fields in the same order. The
 * nested SickProperty is written with its class name, so readParcelable can rebuild it through
 * that class's CREATOR.
 */
package com.melsarix.social.bean.publish.love;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

public class SickOutputBean extends BaseBean implements Parcelable {
    @SerializedName("channel")
    public String channel;

    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("total_amount")
    public String totalAmount;
    public String purpose;
    @SerializedName("raise_days")
    public String raiseDays;
    @SerializedName("contingency_need")
    public boolean emergencyDrawing;
    public boolean privacy;
    public String title;
    public String description;
    public List<CommonCoverBean> cover;
    @SerializedName("property")
    public SickProperty property;

    public SickOutputBean() {
    }

    // 写对象成员到parcel里
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 序列化功能
        dest.writeString(this.categoryId);
        // channel is written right after categoryId; the reader takes it in the same place.
        dest.writeString(this.channel);
        dest.writeString(this.totalAmount);
        dest.writeString(this.purpose);
        dest.writeString(this.raiseDays);
        // privacy and then emergencyDrawing each take one byte in this order, and the reader tests
        // each byte for nonzero.
        dest.writeByte(this.privacy ? (byte) 1 : (byte) 0);
        dest.writeByte(this.emergencyDrawing ? (byte) 1 : (byte) 0);

        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeTypedList(this.cover);
        // writeParcelable stores the class name before the data, or a null marker, so a missing
        // property reads back as null.
        dest.writeParcelable(this.property, flags);
    }

    public SickOutputBean(int categoryId, float totalAmount, String purpose,
                          String title, int raiseDays, String description,
                          boolean privacy, List<CommonCoverBean> cover) {
        // Example: categoryId 3 becomes "3" and totalAmount 5000f becomes "5000.0", while a float
        // of 1.0E7 or more comes out in exponent form such as "1.0E7".
        this.categoryId = String.valueOf(categoryId);
        this.totalAmount = String.valueOf(totalAmount);
        this.purpose = purpose;
        this.title = title;
        this.raiseDays = String.valueOf(raiseDays);
        this.description = description;
        this.privacy = privacy;
        this.cover = cover;
    }

    // reconstructor,反序列化类，通过读parcel.的数据使用构造器创建对象实例
    protected SickOutputBean(Parcel in) {
        // Mirrors writeToParcel: categoryId, then channel, then the remaining strings, the two
        // flag bytes, and finally the cover list and the nested property.
        this.categoryId = in.readString();
        this.channel = in.readString();
        this.totalAmount = in.readString();
        this.purpose = in.readString();
        this.raiseDays = in.readString();

        this.privacy = in.readByte() != 0;
        this.emergencyDrawing = in.readByte() != 0;


        this.title = in.readString();
        this.description = in.readString();
        this.cover = in.createTypedArrayList(CommonCoverBean.CREATOR);
        // 复合属性
        this.property = in.readParcelable(SickProperty.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 直接返回0
        return 0;
    }

    // 自动创建内部接口CREATOR
    public static final Parcelable.Creator<SickOutputBean> CREATOR = new Parcelable
            .Creator<SickOutputBean>() {
        @Override
        public SickOutputBean createFromParcel(Parcel source) {
            return new SickOutputBean(source);
        }

        @Override
        public SickOutputBean[] newArray(int size) {
            return new SickOutputBean[size];
        }
    };


}
