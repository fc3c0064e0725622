/*
 * Shows a hospital's bank account. setBank copies the holder, card number and subbranch from a
 * verify response into plain strings, and wraps the bank name and bank field in a new BankBean.
 * These values are parceled after the ProjectBaseCard state.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.project.love.bean.ProjectVerifyPayeeSickGetBean;

/**
 * 医院账户
 */
public class ProjectHospitalAccountCard extends ProjectBaseCard implements Parcelable {
    public BankBean bankBean;
    public String hospitalBankAddress;
    public String hospitalBankAccountName;
    public String hospitalBankAccountNumber;
    /**
     * Not parceled, so a card rebuilt from a Parcel starts with this at true.
     */
    public boolean showCameraTips = true;

    public ProjectHospitalAccountCard(Padding padding) {
        this.padding = padding;
    }

    /**
     * The argument must not be null, because its fields are read directly. A new BankBean is built
     * on each call, so only its name and bank are set and nothing is carried over from an earlier
     * bankBean.
     */
    public void setBank(ProjectVerifyPayeeSickGetBean.DetailBean.HospitalBankBean bankBean) {
        this.hospitalBankAccountName = bankBean.holder;
        this.hospitalBankAccountNumber = bankBean.cardNumber;
        this.hospitalBankAddress = bankBean.subbranch;
        BankBean b = new BankBean();
        b.name = bankBean.bankName;
        b.bank = bankBean.bank;
        this.bankBean = b;
    }

    /**
     * Order is bankBean, address, account name, account number, and the Parcel constructor reads
     * them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.bankBean, flags);
        dest.writeString(this.hospitalBankAddress);
        dest.writeString(this.hospitalBankAccountName);
        dest.writeString(this.hospitalBankAccountNumber);
    }

    public static final Parcelable.Creator<ProjectHospitalAccountCard> CREATOR = new Parcelable.Creator<ProjectHospitalAccountCard>() {
        @Override
        public ProjectHospitalAccountCard createFromParcel(Parcel source) {
            return new ProjectHospitalAccountCard(source);
        }

        @Override
        public ProjectHospitalAccountCard[] newArray(int size) {
            return new ProjectHospitalAccountCard[size];
        }
    };

    protected ProjectHospitalAccountCard(Parcel in) {
        super(in);
        // The BankBean class loader lets readParcelable load that class and its CREATOR.
        this.bankBean = in.readParcelable(BankBean.class.getClassLoader());
        this.hospitalBankAddress = in.readString();
        this.hospitalBankAccountName = in.readString();
        this.hospitalBankAccountNumber = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
