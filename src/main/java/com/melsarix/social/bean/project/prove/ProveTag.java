/*
 * Immutable testimonial tag holding its text and a count, which can be passed between Android
 * components as a Parcelable.
 */
package com.melsarix.social.bean.project.prove;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>证言的tag
 */
public class ProveTag implements Parcelable {

    public final int count; // 选中的个数
    public final String text; // tag内容

    public ProveTag(int count, String text) {
        this.count = count;
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes count and then text. The Parcel constructor must read them in this same order, or
        // the fields come back swapped or garbled.
        dest.writeInt(this.count);
        dest.writeString(this.text);
    }

    protected ProveTag(Parcel in) {
        this.count = in.readInt();
        this.text = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR and uses it to rebuild tags through the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<ProveTag> CREATOR = new Parcelable.Creator<ProveTag>() {
        public ProveTag createFromParcel(Parcel source) {
            return new ProveTag(source);
        }

        public ProveTag[] newArray(int size) {
            return new ProveTag[size];
        }
    };
}
