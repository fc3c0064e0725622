/*
 * Text-and-color label for a project attribute, Parcelable so tags can be passed between
 * components; text and color are written and read in that order.
 */
package com.melsarix.social.bean.project.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

/**
 * 项目属性标签
 */

public class ProjectAttrTag extends BaseBean implements Parcelable {
    public String text;
    public String color;

    /**
     * Stores both strings as given; color is not parsed here.
     */
    public ProjectAttrTag(String text, String color) {
        this.text = text;
        this.color = color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.color);
    }

    protected ProjectAttrTag(Parcel in) {
        this.text = in.readString();
        this.color = in.readString();
    }

    /**
     * Android uses this to rebuild tags from a parcel, including typed lists of them.
     */
    public static final Creator<ProjectAttrTag> CREATOR = new Creator<ProjectAttrTag>() {
        @Override
        public ProjectAttrTag createFromParcel(Parcel source) {
            return new ProjectAttrTag(source);
        }

        @Override
        public ProjectAttrTag[] newArray(int size) {
            return new ProjectAttrTag[size];
        }
    };
}
