/*
 * Collects the details of a bank card being added, parsed by Gson and passed as a Parcelable.
 * Unlike BankCardBean, its region is the nested BankCardBean.Region object and is_company is a
 * boolean. writeToParcel and the Parcel constructor keep one order: seven strings, then the
 * region, then two flag bytes.
 */
package com.melsarix.social.bean.account.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class BankCardAddBean extends BaseBean implements Parcelable {

    /**
     * bank : PAYH
     * bank_name : 平安银行
     * region : {"province_name":"", "province_id":0, "city_name":"", "city_id":0}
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
     * Written with writeParcelable, so it may be null; on reading it is rebuilt through the Region
     * CREATOR.
     */
    public BankCardBean.Region region;
    public boolean checked;
    @SerializedName("is_company")
    public boolean isCompany;

    public BankCardAddBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cardId);
        dest.writeString(this.logo);
        dest.writeString(this.bank);
        dest.writeString(this.holder);
        dest.writeString(this.bankName);
        dest.writeString(this.cardNO);
        dest.writeString(this.bankBranch);
        dest.writeParcelable(this.region, flags);
        // Booleans are stored as single bytes, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(checked ? (byte) 1 : (byte) 0);
        dest.writeByte(isCompany ? (byte) 1 : (byte) 0);
    }

    protected BankCardAddBean(Parcel in) {
        this.cardId = in.readString();
        this.logo = in.readString();
        this.bank = in.readString();
        this.holder = in.readString();
        this.bankName = in.readString();
        this.cardNO = in.readString();
        this.bankBranch = in.readString();
        // Passes Region's own class loader so the Region class and its CREATOR can be found while
        // unparcelling.
        this.region = in.readParcelable(BankCardBean.Region.class.getClassLoader());
        this.checked = in.readByte() != 0;
        this.isCompany = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BankCardAddBean> CREATOR = new Parcelable.Creator<BankCardAddBean>() {
        @Override
        public BankCardAddBean createFromParcel(Parcel source) {
            return new BankCardAddBean(source);
        }

        @Override
        public BankCardAddBean[] newArray(int size) {
            return new BankCardAddBean[size];
        }
    };
}
