/*
 * Holds a label's background color, text color and text, which Gson fills and which can travel
 * between components as a Parcelable.
 */
package com.melsarix.social.project.detail.dream.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.io.Serializable;

public class LabelBean extends BaseBean implements Parcelable, Serializable {

    /**
     * Gson maps the JSON key bg_color onto this field.
     */
    @SerializedName("bg_color")
    public String bgColor;
    public String color;
    public String text;

    public LabelBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bgColor);
        dest.writeString(this.color);
        dest.writeString(this.text);
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; changing one order without
     * the other would swap the fields.
     */
    protected LabelBean(Parcel in) {
        this.bgColor = in.readString();
        this.color = in.readString();
        this.text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LabelBean> CREATOR = new Creator<LabelBean>() {
        @Override
        public LabelBean createFromParcel(Parcel in) {
            return new LabelBean(in);
        }

        @Override
        public LabelBean[] newArray(int size) {
            return new LabelBean[size];
        }
    };
}
