/*
 * Dream project as read back from the server, mapped by Gson and carried between components as a
 * Parcelable. It has the same fields as PublishDreamPostBean plus uuid and createdAt.
 * writeToParcel and the Parcel constructor must list the fields in the same order and with
 * matching read and write types, because a Parcel stores no field names.
 */
package com.melsarix.social.bean.publish.dream;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectWantBean;
import com.melsarix.social.bean.tag.TagBean;

import java.util.List;

public class PublishDreamGetBean extends BaseBean implements Parcelable {
    public String uuid;
    public String title;
    @SerializedName("raise_days")
    public int raiseDays;
    public String description;
    @SerializedName("need_address")
    public boolean needAddress;
    public boolean privacy;
    @SerializedName("created_at")
    public String createdAt;
    public List<CommonCoverBean> cover;
    public List<ProjectWantBean> want;
    public List<TagBean> tags;

    /**
     * Used by Gson and callers; the lists stay null until assigned.
     */
    public PublishDreamGetBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.title);
        dest.writeInt(this.raiseDays);
        dest.writeString(this.description);
        // Booleans travel as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.needAddress ? (byte) 1 : (byte) 0);
        dest.writeByte(this.privacy ? (byte) 1 : (byte) 0);
        dest.writeString(this.createdAt);
        // A null list is written as length -1 and read back as null, so a null list and an empty
        // list stay distinct after the round trip.
        dest.writeTypedList(this.cover);
        dest.writeTypedList(this.want);
        dest.writeTypedList(this.tags);
    }

    protected PublishDreamGetBean(Parcel in) {
        this.uuid = in.readString();
        this.title = in.readString();
        this.raiseDays = in.readInt();
        this.description = in.readString();
        this.needAddress = in.readByte() != 0;
        this.privacy = in.readByte() != 0;
        this.createdAt = in.readString();
        // Each element type's CREATOR rebuilds the list items in order.
        this.cover = in.createTypedArrayList(CommonCoverBean.CREATOR);
        this.want = in.createTypedArrayList(ProjectWantBean.CREATOR);
        this.tags = in.createTypedArrayList(TagBean.CREATOR);
    }

    public static final Creator<PublishDreamGetBean> CREATOR = new Creator<PublishDreamGetBean>() {
        @Override
        public PublishDreamGetBean createFromParcel(Parcel source) {
            return new PublishDreamGetBean(source);
        }

        @Override
        public PublishDreamGetBean[] newArray(int size) {
            return new PublishDreamGetBean[size];
        }
    };
}
