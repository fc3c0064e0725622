/*
 * Carries one insurance product entry (name, price and product introductions, image URL and a
 * redirect value), which Gson maps from snake_case JSON keys, and passes it between components as
 * a Parcelable.
 */
package com.melsarix.social.ui.activity.insurance.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class InsuranceListNextBean extends BaseBean implements Parcelable {

    /**
     * Framework entry point that rebuilds an instance from a Parcel through the protected
     * constructor below.
     */
    public static final Creator<InsuranceListNextBean> CREATOR = new Creator<InsuranceListNextBean>() {
        @Override
        public InsuranceListNextBean createFromParcel(Parcel in) {
            return new InsuranceListNextBean(in);
        }

        @Override
        public InsuranceListNextBean[] newArray(int size) {
            return new InsuranceListNextBean[size];
        }
    };
    @SerializedName("price_introduce")
    public String priceIntroduce;

    @SerializedName("product_introduce")
    public String productIntroduce;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("product_name")
    public String productName;

    public String redirect;

    /**
     * Reads the five strings in exactly the order writeToParcel writes them: imageUrl,
     * priceIntroduce, productIntroduce, productName, redirect. This order differs from the order
     * the fields are declared in, so changing either method alone would shift every value into the
     * wrong field.
     */
    protected InsuranceListNextBean(Parcel in) {
        imageUrl = in.readString();
        priceIntroduce = in.readString();
        productIntroduce = in.readString();
        productName = in.readString();
        redirect = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(priceIntroduce);
        dest.writeString(productIntroduce);
        dest.writeString(productName);
        dest.writeString(redirect);
    }
}
