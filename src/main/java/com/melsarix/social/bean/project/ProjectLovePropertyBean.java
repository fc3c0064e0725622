/*
 * Describes a project's property: car and house entries, each with a count, repayment status and
 * worth, plus insurance and social security strings. Gson fills it from JSON, and it can be passed
 * between Android components as a Parcelable. The nested item type is also Parcelable, so the
 * outer bean writes it inline. Both types depend on writing and reading their fields in the same
 * order.
 */
package com.melsarix.social.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectLovePropertyBean extends BaseBean implements Parcelable {
    /**
     * car : {"numb":"0","status":"","worth":""}
     * houses : {"numb":"0","status":"","worth":""}
     * insurance : ""
     * social_security : ""
     */

    public LovePropertyItem car;
    public LovePropertyItem houses;
    public String insurance;//保险
    @SerializedName("social_security")
    public String socialSecurity;//社保

    public static class LovePropertyItem extends BaseBean implements Parcelable {
        public String numb;//数量
        public String status;//还款状态
        public String worth;//价值

        public LovePropertyItem() {
        }

        /**
         * Reads numb, status and worth in exactly the order writeToParcel writes them; if either
         * side's order changes, values land in the wrong fields.
         */
        protected LovePropertyItem(Parcel in) {
            this.numb = in.readString();
            this.status = in.readString();
            this.worth = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.numb);
            dest.writeString(this.status);
            dest.writeString(this.worth);
        }

        /**
         * Used by readParcelable to rebuild items; the outer bean finds it through
         * LovePropertyItem's class loader.
         */
        public static final Creator<LovePropertyItem> CREATOR = new Creator<LovePropertyItem>() {
            @Override
            public LovePropertyItem createFromParcel(Parcel source) {
                return new LovePropertyItem(source);
            }

            @Override
            public LovePropertyItem[] newArray(int size) {
                return new LovePropertyItem[size];
            }
        };
    }

    public ProjectLovePropertyBean() {
    }

    /**
     * Mirrors writeToParcel's order: car, houses, insurance, socialSecurity. A null car or houses
     * written by writeParcelable comes back as null here.
     */
    protected ProjectLovePropertyBean(Parcel in) {
        this.car = in.readParcelable(LovePropertyItem.class.getClassLoader());
        this.houses = in.readParcelable(LovePropertyItem.class.getClassLoader());
        this.insurance = in.readString();
        this.socialSecurity = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed unchanged to the nested items.
        dest.writeParcelable(this.car, flags);
        dest.writeParcelable(this.houses, flags);
        dest.writeString(this.insurance);
        dest.writeString(this.socialSecurity);
    }

    public static final Parcelable.Creator<ProjectLovePropertyBean> CREATOR = new Parcelable.Creator<ProjectLovePropertyBean>() {
        @Override
        public ProjectLovePropertyBean createFromParcel(Parcel source) {
            return new ProjectLovePropertyBean(source);
        }

        @Override
        public ProjectLovePropertyBean[] newArray(int size) {
            return new ProjectLovePropertyBean[size];
        }
    };
}
