/*
 * Holds a state string and an optional apply result, which holds display text, an amount, an award
 * and an optional day/hour/minute duration. All three classes are Parcelable, so the whole tree
 * goes into one Parcel. The outer writeToParcel writes the state and then the apply result, which
 * writes its strings and nests the duration at a fixed position. Each Parcel constructor reads in
 * exactly the order of writing, and underscored JSON keys are mapped by @SerializedName.
 */
package com.melsarix.social.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 状态bean
 */
public class HomeRecommendStateBean extends BaseBean implements Parcelable{
    public String state;
    @SerializedName("apply_result")
    public ApplyResultBean applyResult;

    /**
     * Apply result details; amount and award are kept as the strings received, with no numeric
     * parsing.
     */
    public static class ApplyResultBean extends BaseBean implements Parcelable {
        public String header;
        public String icon;
        public String text;
        @SerializedName("new_header")
        public String newHeader;
        public String amount;
        @SerializedName("display_duration")
        public DisplayDurationBean displayDuration;
        public String award;

        public ApplyResultBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.header);
            dest.writeString(this.icon);
            dest.writeString(this.text);
            dest.writeString(this.newHeader);
            dest.writeString(this.amount);
            // writeParcelable records the class name before the data. A null duration is written
            // as a null marker, which readParcelable turns back into null.
            dest.writeParcelable(this.displayDuration, flags);
            dest.writeString(this.award);
        }

        protected ApplyResultBean(Parcel in) {
            this.header = in.readString();
            this.icon = in.readString();
            this.text = in.readString();
            this.newHeader = in.readString();
            this.amount = in.readString();
            // DisplayDurationBean's class loader is passed so that the nested class can be
            // resolved when the Parcel is read.
            this.displayDuration = in.readParcelable(DisplayDurationBean.class.getClassLoader());
            this.award = in.readString();
        }

        public static final Creator<ApplyResultBean> CREATOR = new Creator<ApplyResultBean>() {
            @Override
            public ApplyResultBean createFromParcel(Parcel source) {
                return new ApplyResultBean(source);
            }

            @Override
            public ApplyResultBean[] newArray(int size) {
                return new ApplyResultBean[size];
            }
        };
    }

    /**
     * Duration split into day, hour and minute strings, written and read in that order.
     */
    public static class DisplayDurationBean extends BaseBean implements Parcelable {

        public String day;
        public String hour;
        public String minute;

        public DisplayDurationBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.day);
            dest.writeString(this.hour);
            dest.writeString(this.minute);
        }

        protected DisplayDurationBean(Parcel in) {
            this.day = in.readString();
            this.hour = in.readString();
            this.minute = in.readString();
        }

        public static final Parcelable.Creator<DisplayDurationBean> CREATOR = new Parcelable.Creator<DisplayDurationBean>() {
            @Override
            public DisplayDurationBean createFromParcel(Parcel source) {
                return new DisplayDurationBean(source);
            }

            @Override
            public DisplayDurationBean[] newArray(int size) {
                return new DisplayDurationBean[size];
            }
        };
    }

    public HomeRecommendStateBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.state);
        // applyResult may be null; it then reads back as null rather than as an empty object.
        dest.writeParcelable(this.applyResult, flags);
    }

    protected HomeRecommendStateBean(Parcel in) {
        this.state = in.readString();
        // This read must come after state to match the write order; reading out of order would
        // assign the wrong data to each field.
        this.applyResult = in.readParcelable(ApplyResultBean.class.getClassLoader());
    }

    public static final Creator<HomeRecommendStateBean> CREATOR = new Creator<HomeRecommendStateBean>() {
        @Override
        public HomeRecommendStateBean createFromParcel(Parcel source) {
            return new HomeRecommendStateBean(source);
        }

        @Override
        public HomeRecommendStateBean[] newArray(int size) {
            return new HomeRecommendStateBean[size];
        }
    };
}
