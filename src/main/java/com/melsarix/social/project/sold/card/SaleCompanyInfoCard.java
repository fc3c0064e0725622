/*
 * Card holding a payee's name, ID card number and phone plus an enabled flag, passed between
 * Android components as a Parcelable on top of ProjectBaseCard's own parcel data.
 */
package com.melsarix.social.project.sold.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.project.love.card.ProjectBaseCard;

public class SaleCompanyInfoCard extends ProjectBaseCard implements Parcelable {

    public String payeeName;
    public String payeeIdCard;
    public String payeePhone;

    /**
     * Starts true, so a newly built card is enabled until set otherwise.
     */
    public boolean isEnable = true;

    public SaleCompanyInfoCard() {
        super();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, after the superclass has
     * read its part; changing either order shifts every later value.
     */
    protected SaleCompanyInfoCard(Parcel in) {
        super(in);
        payeeName = in.readString();
        payeeIdCard = in.readString();
        payeePhone = in.readString();
        // Any byte other than 0 reads as true.
        isEnable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(payeeName);
        dest.writeString(payeeIdCard);
        dest.writeString(payeePhone);
        dest.writeByte((byte) (isEnable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SaleCompanyInfoCard> CREATOR = new Creator<SaleCompanyInfoCard>() {
        @Override
        public SaleCompanyInfoCard createFromParcel(Parcel in) {
            return new SaleCompanyInfoCard(in);
        }

        @Override
        public SaleCompanyInfoCard[] newArray(int size) {
            return new SaleCompanyInfoCard[size];
        }
    };
}
