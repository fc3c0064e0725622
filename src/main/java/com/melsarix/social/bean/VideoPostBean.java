/*
 * A pair of image and video strings that can be sent through a Parcel. writeToParcel writes image
 * and then video, and the Parcel constructor reads them back in that same order. Swapping either
 * side would put each value into the other field.
 */
package com.melsarix.social.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoPostBean extends BaseBean implements Parcelable {
    public String image;
    public String video;

    public VideoPostBean(String image, String video) {
        this.image = image;
        this.video = video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeString(this.video);
    }

    protected VideoPostBean(Parcel in) {
        this.image = in.readString();
        this.video = in.readString();
    }

    public static final Creator<VideoPostBean> CREATOR = new Creator<VideoPostBean>() {
        @Override
        public VideoPostBean createFromParcel(Parcel source) {
            return new VideoPostBean(source);
        }

        @Override
        public VideoPostBean[] newArray(int size) {
            return new VideoPostBean[size];
        }
    };
}
