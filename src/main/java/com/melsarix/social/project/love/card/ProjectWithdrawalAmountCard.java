/*
 * Holds two amounts as strings, the current amount and the amount to withdraw, and parcels them
 * after the base card fields in that order.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 提现-审核金额两个view
 */
public class ProjectWithdrawalAmountCard extends ProjectBaseCard implements Parcelable {

    //当前金额
    public String currentAmount;
    //提现金额
    public String withdrawAmount;

    /**
     * Sets only the current amount and the padding; withdrawAmount stays null until it is assigned
     * directly or read from a parcel.
     */
    public ProjectWithdrawalAmountCard(String currentAmount, Padding padding) {
        this.currentAmount = currentAmount;
        this.padding = padding;
    }

    /**
     * Assigns nothing here, so both amounts start null.
     */
    public ProjectWithdrawalAmountCard() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The current amount is written first, then the withdraw amount. The Parcel constructor
        // reads in that order, so reordering only one side would swap the two values.
        dest.writeString(this.currentAmount);
        dest.writeString(this.withdrawAmount);
    }

    protected ProjectWithdrawalAmountCard(Parcel in) {
        super(in);
        this.currentAmount = in.readString();
        this.withdrawAmount = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectWithdrawalAmountCard> CREATOR = new Creator<ProjectWithdrawalAmountCard>() {
        @Override
        public ProjectWithdrawalAmountCard createFromParcel(Parcel source) {
            return new ProjectWithdrawalAmountCard(source);
        }

        @Override
        public ProjectWithdrawalAmountCard[] newArray(int size) {
            return new ProjectWithdrawalAmountCard[size];
        }
    };
}
