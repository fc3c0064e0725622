/*
 * Dream project fields sent when publishing, mapped by Gson and passed between components as a
 * Parcelable; it matches PublishDreamGetBean without uuid and createdAt. The write and read
 * sequences must stay in step: title, raiseDays, description, two flag bytes, then the cover, want
 * and tags lists.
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

public class PublishDreamPostBean extends BaseBean implements Parcelable {
    public String title;
    @SerializedName("raise_days")
    public int raiseDays;
    public String description;
    @SerializedName("need_address")
    public boolean needAddress;
    public boolean privacy;
    public List<CommonCoverBean> cover;
    public List<ProjectWantBean> want;
    public List<TagBean> tags;

    public PublishDreamPostBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // raiseDays goes out with writeInt and comes back with readInt; changing either type or
        // position shifts every later read.
        dest.writeInt(this.raiseDays);
        dest.writeString(this.description);
        // needAddress and privacy become bytes 1 or 0 and are read back as true when nonzero.
        dest.writeByte(this.needAddress ? (byte) 1 : (byte) 0);
        dest.writeByte(this.privacy ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.cover);
        dest.writeTypedList(this.want);
        dest.writeTypedList(this.tags);
    }

    protected PublishDreamPostBean(Parcel in) {
        this.title = in.readString();
        this.raiseDays = in.readInt();
        this.description = in.readString();
        this.needAddress = in.readByte() != 0;
        this.privacy = in.readByte() != 0;
        // createTypedArrayList returns null when the writer stored a null list, and a new
        // ArrayList otherwise.
        this.cover = in.createTypedArrayList(CommonCoverBean.CREATOR);
        this.want = in.createTypedArrayList(ProjectWantBean.CREATOR);
        this.tags = in.createTypedArrayList(TagBean.CREATOR);
    }

    public static final Creator<PublishDreamPostBean> CREATOR = new Creator<PublishDreamPostBean>() {
        @Override
        public PublishDreamPostBean createFromParcel(Parcel source) {
            return new PublishDreamPostBean(source);
        }

        @Override
        public PublishDreamPostBean[] newArray(int size) {
            // Array of nulls for the framework to fill.
            return new PublishDreamPostBean[size];
        }
    };
}
