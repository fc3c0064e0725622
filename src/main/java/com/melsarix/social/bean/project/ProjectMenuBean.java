/*
 * Describes one project menu entry by an icon resource id, a text resource id and an enabled flag,
 * all final and fixed at construction. The entry is parcelled as two ints and a byte in that
 * order. The Parcel constructor reads them back in the same order, and CREATOR calls that
 * constructor.
 */
package com.melsarix.social.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectMenuBean implements Parcelable {

    public final int iconRes;
    public final int textRes;
    public final boolean enabled;

    public ProjectMenuBean(int iconRes, int textRes) {
        // Entries made without the flag start disabled.
        this(iconRes, textRes, false);
    }

    public ProjectMenuBean(int iconRes, int textRes, boolean enabled) {
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.iconRes);
        dest.writeInt(this.textRes);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    }

    protected ProjectMenuBean(Parcel in) {
        this.iconRes = in.readInt();
        this.textRes = in.readInt();
        // Any non-zero byte restores enabled as true.
        this.enabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ProjectMenuBean> CREATOR = new Parcelable.Creator<ProjectMenuBean>() {
        @Override
        public ProjectMenuBean createFromParcel(Parcel source) {
            return new ProjectMenuBean(source);
        }

        @Override
        public ProjectMenuBean[] newArray(int size) {
            return new ProjectMenuBean[size];
        }
    };
}
