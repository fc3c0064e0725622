/*
 * Holds a list of per-person entries copied from ApplicantCard objects so the leukemia applicant
 * and insured list can be passed between Android components as a Parcelable. The outer
 * LeukemiaCache parcels only its list. Each LeukemiaCacheInfo parcels its own six fields, and the
 * two CREATOR objects rebuild both levels in the order they were written. Entries only copy card
 * data and parcel it; they have no other behavior.
 */
package com.melsarix.social.insurance.leukemia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.card.ApplicantCard;

import java.util.List;

public class LeukemiaCache extends BaseBean implements Parcelable {

    /**
     * Public and may be null. writeTypedList records a null list, and createTypedArrayList then
     * gives null back, so readers must handle a missing list.
     */
    public List<LeukemiaCacheInfo> mCards;

    public LeukemiaCache() {

    }

    public static final Creator<LeukemiaCache> CREATOR = new Creator<LeukemiaCache>() {
        @Override
        public LeukemiaCache createFromParcel(Parcel in) {
            return new LeukemiaCache(in);
        }

        @Override
        public LeukemiaCache[] newArray(int size) {
            return new LeukemiaCache[size];
        }
    };

    /**
     * Reads the list through LeukemiaCacheInfo.CREATOR to match the writeTypedList call in
     * writeToParcel. Changing one side without the other corrupts the parcel.
     */
    protected LeukemiaCache(Parcel in) {
        mCards = in.createTypedArrayList(LeukemiaCacheInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mCards);
    }

    public void setCards(List<LeukemiaCacheInfo> cards) {
        mCards = cards;
    }

    public static class LeukemiaCacheInfo extends BaseBean implements Parcelable {

        public String age;

        public int leukemiaID;

        public String name;
        public String cardNo;
        public String phone;
        public String relation;

        /**
         * Copies each field one to one from the card. A null card throws NullPointerException.
         */
        public LeukemiaCacheInfo(ApplicantCard card) {
            this.leukemiaID = card.leukemiaID;
            this.name = card.name;
            this.age = card.age;
            this.cardNo = card.cardNo;
            this.phone = card.phone;
            this.relation = card.relation;
        }

        /**
         * The read order must mirror writeToParcel exactly: leukemiaID, name, age, cardNo, phone,
         * relation. Age comes after name here, although it is declared first.
         */
        protected LeukemiaCacheInfo(Parcel in) {
            leukemiaID = in.readInt();
            name = in.readString();
            age = in.readString();
            cardNo = in.readString();
            phone = in.readString();
            relation = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(leukemiaID);
            dest.writeString(name);
            dest.writeString(age);
            dest.writeString(cardNo);
            dest.writeString(phone);
            dest.writeString(relation);
        }

        public static final Creator<LeukemiaCacheInfo> CREATOR = new Creator<LeukemiaCacheInfo>() {
            @Override
            public LeukemiaCacheInfo createFromParcel(Parcel in) {
                return new LeukemiaCacheInfo(in);
            }

            @Override
            public LeukemiaCacheInfo[] newArray(int size) {
                return new LeukemiaCacheInfo[size];
            }
        };
    }
}
