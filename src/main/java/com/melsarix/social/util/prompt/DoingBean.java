/*
 * Carries one prompt page's data between the network or storage layer and the dialog fragments. It
 * can be built from a stored DoingRecord or restored from a Parcel, and it is parcelled so that a
 * list of beans fits in fragment arguments.
 */
package com.melsarix.social.util.prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class DoingBean extends BaseBean implements Parcelable {
    public String src;
    public String image;
    public String localPath;
    @SerializedName("id")
    public String id;
    public String title;
    public String interval;
    public boolean download;

    public DoingBean() {
    }

    /**
     * Copies every stored field through the record's realmGet$ accessors, so a persisted record
     * can feed the dialog the same way a fetched bean does.
     */
    public DoingBean(DoingRecord record) {
        src = record.realmGet$src();
        image = record.realmGet$image();
        id = record.realmGet$id();
        title = record.realmGet$title();
        interval = record.realmGet$interval();
        download = record.realmGet$download();
        localPath = record.realmGet$localPath();
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them: src, image, localPath, id,
     * title, interval, download. Reordering either side shifts every string.
     */
    protected DoingBean(Parcel in) {
        src = in.readString();
        image = in.readString();
        localPath = in.readString();
        id = in.readString();
        title = in.readString();
        interval = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false.
        download = in.readByte() != 0;
    }

    public static final Creator<DoingBean> CREATOR = new Creator<DoingBean>() {
        @Override
        public DoingBean createFromParcel(Parcel in) {
            return new DoingBean(in);
        }

        @Override
        public DoingBean[] newArray(int size) {
            return new DoingBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(src);
        dest.writeString(image);
        dest.writeString(localPath);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(interval);
        // Must stay the last write to match the byte read at the end of the Parcel constructor.
        dest.writeByte((byte) (download ? 1 : 0));
    }
}
