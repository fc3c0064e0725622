/*
 * Name and color of a project's type, embedded in ProjectDetailBean under item_type. It is
 * Serializable and Parcelable; the parcel form holds name then color.
 */
package com.melsarix.social.bean.project.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

import java.io.Serializable;

/**
 * 项目类型
 */

public class ProjectItemType extends BaseBean implements Parcelable, Serializable {
    public String name;
    public String color;

    /**
     * Leaves both fields null for Gson to fill.
     */
    public ProjectItemType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.color);
    }

    /**
     * Builds a type directly from a name and a color string.
     */
    public ProjectItemType(String name, String color) {
        this.name = name;
        this.color = color;
    }

    protected ProjectItemType(Parcel in) {
        this.name = in.readString();
        this.color = in.readString();
    }

    /**
     * ProjectDetailBean reads its itemType through this creator via readParcelable.
     */
    public static final Creator<ProjectItemType> CREATOR = new Creator<ProjectItemType>() {
        @Override
        public ProjectItemType createFromParcel(Parcel source) {
            return new ProjectItemType(source);
        }

        @Override
        public ProjectItemType[] newArray(int size) {
            return new ProjectItemType[size];
        }
    };
}
