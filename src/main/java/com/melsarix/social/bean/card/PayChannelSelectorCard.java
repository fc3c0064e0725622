/*
 * Payment-channel selector card holding a payment code. It writes the code into an Android Parcel,
 * and reads it back, after the base card's own fields.
 */
package com.melsarix.social.bean.card;

import android.os.Parcel;
import android.os.Parcelable;

public class PayChannelSelectorCard extends BaseCard {
    public int payment;

    public PayChannelSelectorCard(int payment) {
        this.payment = payment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first, then payment; the Parcel constructor must read in this
        // same order, or values land in the wrong fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.payment);
    }

    private PayChannelSelectorCard(Parcel in) {
        super(in);
        this.payment = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild the card from a Parcel through the private constructor.
     */
    public static final Parcelable.Creator<PayChannelSelectorCard> CREATOR = new Parcelable.Creator<PayChannelSelectorCard>() {
        @Override
        public PayChannelSelectorCard createFromParcel(Parcel source) {
            return new PayChannelSelectorCard(source);
        }

        @Override
        public PayChannelSelectorCard[] newArray(int size) {
            return new PayChannelSelectorCard[size];
        }
    };
}
