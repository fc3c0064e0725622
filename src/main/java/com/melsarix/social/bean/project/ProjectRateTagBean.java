/*
 * Holds one rating tag, with its id, name and count as strings and a selected flag, and parcels
 * all four in a fixed order that the Parcel constructor mirrors.
 */
package com.melsarix.social.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

public class ProjectRateTagBean extends BaseBean implements Parcelable {

    public String id;
    public String name;
    public String count;
    public boolean selected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.count);
        // selected travels as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every string null and selected false until they are set.
     */
    public ProjectRateTagBean() {
    }

    protected ProjectRateTagBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.count = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ProjectRateTagBean> CREATOR = new Parcelable.Creator<ProjectRateTagBean>() {
        @Override
        public ProjectRateTagBean createFromParcel(Parcel source) {
            return new ProjectRateTagBean(source);
        }

        @Override
        public ProjectRateTagBean[] newArray(int size) {
            return new ProjectRateTagBean[size];
        }
    };
}
