/*
 * Immutable banner record that Gson fills from JSON and that Android passes between components as
 * a Parcelable. The no-arg constructor seeds every field with an empty string. The Parcel
 * constructor and writeToParcel move the six strings in one fixed order, and CREATOR rebuilds
 * instances on the receiving side.
 */
package com.melsarix.social.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BannerBean extends BaseBean implements Parcelable {
    public final String url;
    public final String image;
    @SerializedName("project_uuid")
    public final String projectUuid;
    @SerializedName("project_template")
    public final String projectTemplate;
    @SerializedName("project_category_id")
    public final String projectCategoryId;
    @SerializedName("project_title")
    public final String projectTitle;

    /**
     * Empty-string defaults mean a key missing from the JSON yields "" instead of null when Gson
     * builds the object through this constructor.
     */
    public BannerBean() {
        this.url = "";
        this.image = "";
        this.projectUuid = "";
        this.projectTemplate = "";
        this.projectCategoryId = "";
        this.projectTitle = "";
    }

    @Override
    public String toString() {
        // Only url, image and projectUuid are appended after the base text, e.g. "...[url=a
        // image=b projectUuid=c]".
        return super.toString() + "[url=" + url + " image=" + image + " projectUuid=" + projectUuid + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.image);
        dest.writeString(this.projectUuid);
        dest.writeString(this.projectTemplate);
        dest.writeString(this.projectCategoryId);
        dest.writeString(this.projectTitle);
    }

    public BannerBean(String url, String image, String projectUuid, String projectTemplate, String projectCategoryId, String projectTitle) {
        this.url = url;
        this.image = image;
        this.projectUuid = projectUuid;
        this.projectTemplate = projectTemplate;
        this.projectCategoryId = projectCategoryId;
        this.projectTitle = projectTitle;
    }

    protected BannerBean(Parcel in) {
        this.url = in.readString();
        this.image = in.readString();
        this.projectUuid = in.readString();
        this.projectTemplate = in.readString();
        this.projectCategoryId = in.readString();
        this.projectTitle = in.readString();
    }

    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel source) {
            return new BannerBean(source);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };
}
