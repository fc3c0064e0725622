package com.melsarix.social.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo of a photo list: its image and thumb URLs, the slot it belongs to and how far its
 * upload got.
 */
public class PhotoBean implements Parcelable {

    public enum UploadStatus {
        SUCCESS, FAILED, UPLOADING, NONE
    }

    public String image;
    public String thumb;
    public int position;
    public UploadStatus uploadStatus = UploadStatus.NONE;

    public PhotoBean() {
    }

    protected PhotoBean(Parcel in) {
        image = in.readString();
        thumb = in.readString();
        position = in.readInt();
        uploadStatus = UploadStatus.values()[in.readInt()];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(thumb);
        dest.writeInt(position);
        dest.writeInt(uploadStatus.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel in) {
            return new PhotoBean(in);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };
}
