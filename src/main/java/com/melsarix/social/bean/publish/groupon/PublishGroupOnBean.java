/*
 * Quantity, single price and groupon price, read by Gson from the snake_case keys and carried as a
 * Parcelable; PublishGroupOnPostBean nests it as its groupon field.
 */
package com.melsarix.social.bean.publish.groupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class PublishGroupOnBean extends BaseBean implements Parcelable {
    public int quantity;
    @SerializedName("single_price")
    public double singlePrice;
    @SerializedName("groupon_price")
    public double grouponPrice;

    public PublishGroupOnBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as int, double, double; the Parcel constructor must read the same three types in
        // this order, or quantity and prices are rebuilt from the wrong bytes.
        dest.writeInt(this.quantity);
        dest.writeDouble(this.singlePrice);
        dest.writeDouble(this.grouponPrice);
    }

    protected PublishGroupOnBean(Parcel in) {
        this.quantity = in.readInt();
        this.singlePrice = in.readDouble();
        this.grouponPrice = in.readDouble();
    }

    public static final Parcelable.Creator<PublishGroupOnBean> CREATOR = new Parcelable.Creator<PublishGroupOnBean>() {
        @Override
        public PublishGroupOnBean createFromParcel(Parcel source) {
            return new PublishGroupOnBean(source);
        }

        @Override
        public PublishGroupOnBean[] newArray(int size) {
            return new PublishGroupOnBean[size];
        }
    };
}
