/*
 * Holds the list of selectable amount options that Gson reads from the xingongyi JSON key, and
 * carries it between Android components as a Parcelable. The outer bean writes the list with
 * writeTypedList, and on read Amount.CREATOR rebuilds each element. Each Amount writes its fields
 * in a fixed order that its Parcel constructor reads back.
 */
package com.melsarix.social.ui.activity.project.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class SupportWelfareInfoInputBean extends BaseBean implements Parcelable {
    /**
     * Parcelable needs this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<SupportWelfareInfoInputBean> CREATOR = new Parcelable.Creator<SupportWelfareInfoInputBean>() {
        @Override // android.os.Parcelable.Creator
        public SupportWelfareInfoInputBean createFromParcel(Parcel source) {
            return new SupportWelfareInfoInputBean(source);
        }

        @Override // android.os.Parcelable.Creator
        public SupportWelfareInfoInputBean[] newArray(int size) {
            return new SupportWelfareInfoInputBean[size];
        }
    };
    @SerializedName("xingongyi")
    public List<Amount> amountOptions;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null, so a null list round-trips as null.
        dest.writeTypedList(this.amountOptions);
    }

    public SupportWelfareInfoInputBean() {
    }

    protected SupportWelfareInfoInputBean(Parcel in) {
        // Each element is rebuilt with Amount.CREATOR, so Amount's read order must match its write
        // order.
        this.amountOptions = in.createTypedArrayList(Amount.CREATOR);
    }

    public static class Amount extends BaseBean implements Parcelable {
        public static final Parcelable.Creator<Amount> CREATOR = new Parcelable.Creator<Amount>() {
            @Override // android.os.Parcelable.Creator
            public Amount createFromParcel(Parcel source) {
                return new Amount(source);
            }

            @Override // android.os.Parcelable.Creator
            public Amount[] newArray(int size) {
                return new Amount[size];
            }
        };
        /**
         * Amount is kept as the raw string from the JSON, not a number.
         */
        @SerializedName("amount")
        public String amount;
        @SerializedName("desc")
        public String description;
        @SerializedName("id")
        public int id;

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public Amount() {
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is id, amount, description; Amount(Parcel) reads in the same order,
            // and changing one without the other shifts every later field.
            dest.writeInt(this.id);
            dest.writeString(this.amount);
            dest.writeString(this.description);
        }

        protected Amount(Parcel in) {
            this.id = in.readInt();
            this.amount = in.readString();
            this.description = in.readString();
        }
    }
}
