/*
 * Carries the fields of a new project submission, and passes them between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The public constructors build instances
 * directly, and Gson can fill the fields through the SerializedName keys.
 */
package com.melsarix.social.bean.publish.love;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

public class PostLoveBean extends BaseBean implements Parcelable {

    @SerializedName("category_id")
    public int categoryId;
    @SerializedName("total_amount")
    public float totalAmount;
    public String purpose;
    @SerializedName("raise_days")
    public int raiseDays;
    public boolean privacy;
    public String title;
    public String description;
    public List<CommonCoverBean> cover;

    public PostLoveBean() {
    }

    // 写对象成员到parcel里
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 序列化功能
        dest.writeInt(this.categoryId);
        dest.writeFloat(this.totalAmount);
        dest.writeString(this.purpose);
        dest.writeInt(this.raiseDays);
        // The boolean goes out as one byte, 1 for true and 0 for false, and the reader turns any
        // nonzero byte back into true.
        dest.writeByte(this.privacy ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.description);
        // A null list is written as a marker that createTypedArrayList reads back as null; each
        // element goes through CommonCoverBean's own Parcelable code.
        dest.writeTypedList(this.cover);
    }

    /**
     * Argument order differs from both field order and parcel order (title comes before raiseDays
     * here), so callers must follow this signature.
     */
    public PostLoveBean(int categoryId, float totalAmount, String purpose,
                        String title, int raiseDays, String description,
                        boolean privacy, List<CommonCoverBean> cover) {
        this.categoryId = categoryId;
        this.totalAmount = totalAmount;
        this.purpose = purpose;
        this.title = title;
        this.raiseDays = raiseDays;
        this.description = description;
        this.privacy = privacy;
        this.cover = cover;
    }

    // reconstructor,反序列化类，通过读parcel.的数据使用构造器创建对象实例
    protected PostLoveBean(Parcel in) {
        // Reads must match writeToParcel one for one: swapping two reads shifts every later value,
        // so a new field has to go at the same position in both methods.
        this.categoryId = in.readInt();
        this.totalAmount = in.readFloat();
        this.purpose = in.readString();
        this.raiseDays = in.readInt();
        this.privacy = in.readByte() != 0;
        this.title = in.readString();
        this.description = in.readString();
        this.cover = in.createTypedArrayList(CommonCoverBean.CREATOR);
    }

    /**
     * Returning 0 says the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        // 直接返回0
        return 0;
    }

    // 自动创建内部接口CREATOR
    public static final Parcelable.Creator<PostLoveBean> CREATOR = new Parcelable
            .Creator<PostLoveBean>() {
        @Override
        public PostLoveBean createFromParcel(Parcel source) {
            return new PostLoveBean(source);
        }

        @Override
        public PostLoveBean[] newArray(int size) {
            return new PostLoveBean[size];
        }
    };


}
