/*
 * Represents a bank card as parsed from JSON and handed between Android components. Gson maps the
 * snake_case keys onto the fields, and writeToParcel and the Parcel constructor copy all thirteen
 * fields in one fixed order. SelectableBankcardBean extends it and appends its own flag after
 * these fields. The nested Region holds province and city names and ids and is what
 * BankCardAddBean uses for its region.
 */
package com.melsarix.social.bean.account.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class BankCardBean extends BaseBean implements Parcelable {

    /**
     * bank : PAYH
     * bank_name : 平安银行
     * bank_branch : 平安银行股份有限公司福州马尾汇星支行
     * region : 350000
     * checked : true
     * is_company : false
     */

    @SerializedName("card_id")
    public String cardId;
    public String logo;
    public String bank;
    public String holder;
    @SerializedName("bank_name")
    public String bankName;
    @SerializedName("card_no")
    public String cardNO;
    @SerializedName("bank_branch")
    public String bankBranch;
    /**
     * Here region is a plain string, not the Region object that BankCardAddBean uses for the same
     * key.
     */
    public String region;

    public boolean checked;
    /**
     * is_company is kept as a string, so a JSON true arrives as the text true; BankCardAddBean
     * reads the same key as a boolean.
     */
    @SerializedName("is_company")
    public String isCompany;
    public int background;
    @SerializedName("bank_logo")
    public String bankLogo;
    public String id;

    public BankCardBean() {
    }

    @Override
    public String toString() {
        return "BankCardBean{" +
                "cardId='" + cardId + '\'' +
                ", logo='" + logo + '\'' +
                ", bank='" + bank + '\'' +
                ", holder='" + holder + '\'' +
                ", bankName='" + bankName + '\'' +
                ", cardNO='" + cardNO + '\'' +
                ", bankBranch='" + bankBranch + '\'' +
                ", region='" + region + '\'' +
                ", checked=" + checked +
                ", isCompany='" + isCompany + '\'' +
                ", background=" + background +
                ", bankLogo='" + bankLogo + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is eight strings, checked as one byte, then isCompany, background and
        // the last two strings; the Parcel constructor must read in this same order.
        dest.writeString(this.cardId);
        dest.writeString(this.logo);
        dest.writeString(this.bank);
        dest.writeString(this.holder);
        dest.writeString(this.bankName);
        dest.writeString(this.cardNO);
        dest.writeString(this.bankBranch);
        dest.writeString(this.region);
        // Stored as 1 or 0; the reader maps any non-zero byte back to true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.isCompany);
        dest.writeInt(this.background);
        dest.writeString(this.bankLogo);
        dest.writeString(this.id);
    }

    /**
     * SelectableBankcardBean also calls this constructor and reads its extra flag after it
     * returns, so it must consume exactly what writeToParcel wrote, no more and no less.
     */
    protected BankCardBean(Parcel in) {
        this.cardId = in.readString();
        this.logo = in.readString();
        this.bank = in.readString();
        this.holder = in.readString();
        this.bankName = in.readString();
        this.cardNO = in.readString();
        this.bankBranch = in.readString();
        this.region = in.readString();
        this.checked = in.readByte() != 0;
        this.isCompany = in.readString();
        this.background = in.readInt();
        this.bankLogo = in.readString();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<BankCardBean> CREATOR = new Parcelable.Creator<BankCardBean>() {
        @Override
        public BankCardBean createFromParcel(Parcel source) {
            return new BankCardBean(source);
        }

        @Override
        public BankCardBean[] newArray(int size) {
            return new BankCardBean[size];
        }
    };

    /**
     * Gson-mapped province and city pair; the two ids stay 0 when their keys are missing.
     */
    public static class Region extends BaseBean implements Parcelable {
        /**
         * province_name : 浙江省
         * province_id : 2
         * city_name : 杭州市
         * city_id : 2
         */
        @SerializedName("province_name")
        public String provinceName;
        @SerializedName("city_name")
        public String cityName;
        @SerializedName("city_id")
        public int cityId;
        @SerializedName("province_id")
        public int provinceId;

        public Region() {
        }

        /**
         * Writes the names first, then city id before province id; the Parcel constructor reads in
         * this same order, so swapping one side would swap the two ids.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.provinceName);
            dest.writeString(this.cityName);
            dest.writeInt(this.cityId);
            dest.writeInt(this.provinceId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        protected Region(Parcel in) {
            this.provinceName = in.readString();
            this.cityName = in.readString();
            this.cityId = in.readInt();
            this.provinceId = in.readInt();
        }

        /**
         * BankCardAddBean relies on this when it reads its region back with readParcelable.
         */
        public static final Creator<Region> CREATOR = new Creator<Region>() {
            @Override
            public Region createFromParcel(Parcel source) {
                return new Region(source);
            }

            @Override
            public Region[] newArray(int size) {
                return new Region[size];
            }
        };
    }
}
