/*
 * Parcelable holder of four strings, title, value, url and color. They are written and read in
 * that same order, so the bean can be carried in a Bundle or Intent.
 */
package com.melsarix.social.ui.activity.project.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

public class TextViewBean extends BaseBean implements Parcelable {
    public String title;
    public String value;
    public String url;
    public String color;

    /**
     * Reads must follow writeToParcel's order; a new field has to go at the same position on both
     * sides.
     */
    protected TextViewBean(Parcel in) {
        title = in.readString();
        value = in.readString();
        url = in.readString();
        color = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        dest.writeString(url);
        dest.writeString(color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses CREATOR to rebuild single instances and typed arrays of this class.
     */
    public static final Creator<TextViewBean> CREATOR = new Creator<TextViewBean>() {
        @Override
        public TextViewBean createFromParcel(Parcel in) {
            return new TextViewBean(in);
        }

        @Override
        public TextViewBean[] newArray(int size) {
            return new TextViewBean[size];
        }
    };
}
