/*
 * Describes a food insurance entry by logo, title and URL, and is Parcelable. writeToParcel and
 * the Parcel constructor handle the three strings in the order logo, title, url, and CREATOR
 * rebuilds instances and arrays.
 */
package com.melsarix.social.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

/**
 * 食品保险
 */
public class ProjectFoodInsurance extends BaseBean implements Parcelable {

    public String logo;
    public String title;

    public String url;

    public ProjectFoodInsurance() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.logo);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }

    protected ProjectFoodInsurance(Parcel in) {
        this.logo = in.readString();
        this.title = in.readString();
        this.url = in.readString();
    }

    /**
     * Android reads this static CREATOR field by name when unparceling, so it has to stay public,
     * static and final.
     */
    public static final Creator<ProjectFoodInsurance> CREATOR = new Creator<ProjectFoodInsurance>() {
        @Override
        public ProjectFoodInsurance createFromParcel(Parcel source) {
            return new ProjectFoodInsurance(source);
        }

        @Override
        public ProjectFoodInsurance[] newArray(int size) {
            return new ProjectFoodInsurance[size];
        }
    };
}
