/*
 * Holds annual income and total assets as strings, reports whether either is set, and formats them
 * for display. Both fields travel through a Parcel in the order income, then assets.
 */
package com.melsarix.social.project.love.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class PropertyIncomeBean extends BaseBean implements Parcelable {

    @SerializedName("annual_income")
    public String income;
    @SerializedName("total_assets")
    public String totalAssets;


    public PropertyIncomeBean() {
    }

    /**
     * Only null counts as unset, so isChecked is true once either value has been assigned.
     */
    public boolean isNull() {
        return income==null && totalAssets==null;
    }

    public boolean isChecked() {
        return !isNull();
    }

    /**
     * Each present value becomes its label, the raw unparsed value and a 万 suffix; with both
     * present the two parts are joined by a slash, e.g. income 12 and assets 30 give the income
     * part ending 12万, a slash, then the assets part ending 30万. Both null gives an empty string.
     */
    public String getArgument() {
        StringBuilder sb = new StringBuilder("");

        if (income != null && totalAssets != null) {
            sb.append("年收入：").append(income).append("万/").append("金融资产：").append(totalAssets).append("万");
        } else if (income != null) {
            sb.append("年收入：").append(income).append("万");
        } else if (totalAssets != null) {
            sb.append("金融资产：").append(totalAssets).append("万");
        }

        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.income);
        dest.writeString(this.totalAssets);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected PropertyIncomeBean(Parcel in) {
        this.income = in.readString();
        this.totalAssets = in.readString();
    }

    public static final Creator<PropertyIncomeBean> CREATOR = new Creator<PropertyIncomeBean>() {
        @Override
        public PropertyIncomeBean createFromParcel(Parcel source) {
            return new PropertyIncomeBean(source);
        }

        @Override
        public PropertyIncomeBean[] newArray(int size) {
            return new PropertyIncomeBean[size];
        }
    };
}
