/*
 * Draft-box summary of a project: cover image, title, amount, patient name and disease, status and
 * creation time, all as strings. Gson fills it from JSON, and it implements both Parcelable and
 * Serializable so either route can carry it; the Parcel path writes and reads the seven strings in
 * one fixed sequence.
 */
package com.melsarix.social.bean.project.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.io.Serializable;

/**
 * 草稿箱信息
 */

public class DraftInfoBean extends BaseBean implements Parcelable, Serializable {
    /**
     * Field names already equal the JSON keys, so each SerializedName only pins the key if a field
     * is renamed.
     */
    @SerializedName("pre_publish_image")
    public String pre_publish_image;
    @SerializedName("project_title")
    public String project_title;
    @SerializedName("project_amount")
    public String project_amount;
    @SerializedName("patient_name")
    public String patient_name;
    @SerializedName("patient_disease")
    public String patient_disease;
    @SerializedName("status")
    public String status;
    @SerializedName("created")
    public String created;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence identical to the Parcel constructor; a swap would load, say, the
        // title into the image field.
        dest.writeString(this.pre_publish_image);
        dest.writeString(this.project_title);
        dest.writeString(this.project_amount);
        dest.writeString(this.patient_name);
        dest.writeString(this.patient_disease);
        dest.writeString(this.status);
        dest.writeString(this.created);
    }

    /**
     * The only declared constructor, and protected, so new DraftInfoBean() does not compile
     * outside the package and its subclasses.
     */
    protected DraftInfoBean(Parcel in) {
        this.pre_publish_image = in.readString();
        this.project_title = in.readString();
        this.project_amount = in.readString();
        this.patient_name = in.readString();
        this.patient_disease = in.readString();
        this.status = in.readString();
        this.created = in.readString();
    }

    public static final Creator<DraftInfoBean> CREATOR = new Creator<DraftInfoBean>() {
        @Override
        public DraftInfoBean createFromParcel(Parcel source) {
            return new DraftInfoBean(source);
        }

        @Override
        public DraftInfoBean[] newArray(int size) {
            return new DraftInfoBean[size];
        }
    };
}
