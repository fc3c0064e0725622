/*
 * Describes assets and insurance status as two nested SickPropertyItem entries and two flags,
 * mapped from the JSON keys houses, car, insurance and social_security, and passed between
 * components as a Parcelable. Each item is written with writeParcelable, which records the item
 * class so the reader can use SickPropertyItem's CREATOR. The two flags follow as ints. copyFrom
 * lets an existing instance take on another's values in place.
 */
package com.melsarix.social.bean.publish.love;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class SickProperty extends BaseBean implements Parcelable {

    @SerializedName("houses")
    public SickPropertyItem house;
    @SerializedName("car")
    public SickPropertyItem car;
    @SerializedName("insurance")
    public boolean hasBusnissInsurance;
    @SerializedName("social_security")
    public boolean hasMedicalInsurance;

    public SickProperty() {
    }

    /**
     * Copies the item references, not the items, so afterwards both instances share the same house
     * and car objects; a null argument leaves this instance unchanged.
     */
    public void copyFrom(SickProperty extra) {
        if (extra != null) {
            this.house = extra.house;
            this.car = extra.car;
            this.hasBusnissInsurance = extra.hasBusnissInsurance;
            this.hasMedicalInsurance = extra.hasMedicalInsurance;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.house, flags);
        dest.writeParcelable(this.car, flags);
        // Flags go out as int 1 or 0, and the reader treats only 1 as true, which matches what is
        // written here.
        dest.writeInt(this.hasBusnissInsurance ? 1 : 0);
        dest.writeInt(this.hasMedicalInsurance ? 1 : 0);
    }

    protected SickProperty(Parcel in) {
        // Reads follow the write order: house, car, then the business flag and the medical flag.
        this.house = in.readParcelable(SickPropertyItem.class.getClassLoader());
        this.car = in.readParcelable(SickPropertyItem.class.getClassLoader());
        this.hasBusnissInsurance = in.readInt() == 1;
        this.hasMedicalInsurance = in.readInt() == 1;
    }

    public static final Parcelable.Creator<SickProperty> CREATOR = new Parcelable
            .Creator<SickProperty>() {
        @Override
        public SickProperty createFromParcel(Parcel source) {
            return new SickProperty(source);
        }

        @Override
        public SickProperty[] newArray(int size) {
            return new SickProperty[size];
        }
    };

    /**
     * Single asset entry whose count, value and status stay as strings from the keys numb, worth
     * and status, parceled in declaration order.
     */
    public static class SickPropertyItem extends BaseBean implements Parcelable {
        @SerializedName("numb")
        public String count;
        @SerializedName("worth")
        public String cost;
        @SerializedName("status")
        public String state;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.count);
            dest.writeString(this.cost);
            dest.writeString(this.state);
        }

        public SickPropertyItem() {
        }

        /**
         * Must read in the order writeToParcel wrote them: count, cost, state.
         */
        protected SickPropertyItem(Parcel in) {
            this.count = in.readString();
            this.cost = in.readString();
            this.state = in.readString();
        }

        public static final Parcelable.Creator<SickPropertyItem> CREATOR = new Parcelable.Creator<SickPropertyItem>() {
            @Override
            public SickPropertyItem createFromParcel(Parcel source) {
                return new SickPropertyItem(source);
            }

            @Override
            public SickPropertyItem[] newArray(int size) {
                return new SickPropertyItem[size];
            }
        };
    }
}
