/*
 * Bundles a bank branch search: a bank code, numeric province and city ids and a keyword. It is
 * Parcelable so the query can pass between Android components; both sides of the parcel use the
 * order bank, province, city, keyword.
 */
package com.melsarix.social.bean.account.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

public class BankBranchPostBean extends BaseBean implements Parcelable {

    /**
     * bank : PAYH
     * province : 9
     * city : 10
     * keyword : 福州
     */

    public String bank;
    /**
     * As int fields, province and city stay 0 until they are set.
     */
    public int province;
    public int city;
    public String keyword;

    public BankBranchPostBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bank);
        dest.writeInt(this.province);
        dest.writeInt(this.city);
        dest.writeString(this.keyword);
    }

    /**
     * Must mirror writeToParcel exactly: string, int, int, string.
     */
    protected BankBranchPostBean(Parcel in) {
        this.bank = in.readString();
        this.province = in.readInt();
        this.city = in.readInt();
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<BankBranchPostBean> CREATOR = new Parcelable.Creator<BankBranchPostBean>() {
        @Override
        public BankBranchPostBean createFromParcel(Parcel source) {
            return new BankBranchPostBean(source);
        }

        @Override
        public BankBranchPostBean[] newArray(int size) {
            return new BankBranchPostBean[size];
        }
    };
}
