package com.melsarix.social.guide;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of the guide shown by GuideFragment: title, subtitle, image resource and an optional
 * action button (text and the link it opens). Kept in the fragment's arguments, so it is
 * Parcelable.
 */
public class GuidePage implements Parcelable {
    public String title;
    public String subTitle;
    public int imageRes;
    public String actionText;
    public String actionLink;

    protected GuidePage(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.imageRes = in.readInt();
        this.actionText = in.readString();
        this.actionLink = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeInt(this.imageRes);
        dest.writeString(this.actionText);
        dest.writeString(this.actionLink);
    }

    public static final Creator<GuidePage> CREATOR = new Creator<GuidePage>() {
        @Override
        public GuidePage createFromParcel(Parcel source) {
            return new GuidePage(source);
        }

        @Override
        public GuidePage[] newArray(int size) {
            return new GuidePage[size];
        }
    };
}
