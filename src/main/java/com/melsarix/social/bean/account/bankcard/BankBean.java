/*
 * Describes one bank, parsed by Gson and passed between Android components as a Parcelable. All
 * seven fields are strings, written and read back in one fixed order.
 */
package com.melsarix.social.bean.account.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class BankBean extends BaseBean implements Parcelable {

    /**
     * nickname : 招商银行
     * bank : CMB
     * info :
     * real_name : 收款方真实姓名
     * card_no : 线下支持银行卡号
     * phone : 线下支持手机号
     */

    public String logo;
    /**
     * Gson fills this from either the name or the nickname key when parsing, but always writes it
     * under name when serializing.
     */
    @SerializedName(value = "name", alternate = {"nickname"})
    public String name;
    public String bank;
    public String info;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("card_no")
    public String cardNO;
    public String phone;

    public BankBean() {
    }

    @Override
    public String toString() {
        // Prints name under the label nickname, the alternate JSON key, so log text and field
        // names differ.
        return "BankBean{" +
                "logo='" + logo + '\'' +
                ", nickname='" + name + '\'' +
                ", bank='" + bank + '\'' +
                ", info='" + info + '\'' +
                ", realName='" + realName + '\'' +
                ", cardNO='" + cardNO + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.logo);
        dest.writeString(this.name);
        dest.writeString(this.bank);
        dest.writeString(this.info);
        dest.writeString(this.realName);
        dest.writeString(this.cardNO);
        dest.writeString(this.phone);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; any added field must
     * go at the same position in both methods.
     */
    protected BankBean(Parcel in) {
        this.logo = in.readString();
        this.name = in.readString();
        this.bank = in.readString();
        this.info = in.readString();
        this.realName = in.readString();
        this.cardNO = in.readString();
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<BankBean> CREATOR = new Parcelable.Creator<BankBean>() {
        @Override
        public BankBean createFromParcel(Parcel source) {
            return new BankBean(source);
        }

        @Override
        public BankBean[] newArray(int size) {
            return new BankBean[size];
        }
    };
}
