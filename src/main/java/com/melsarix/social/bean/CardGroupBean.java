/*
 * Groups a title, a list of cards and string tags, and moves them across Parcel boundaries; the
 * constructor stores the caller's list and array as given, without copying.
 */
package com.melsarix.social.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public class CardGroupBean implements Parcelable {

    public String title;
    public List<BaseCard> cards;
    public String[] tags;

    public CardGroupBean(String title, List<BaseCard> cards, String[] tags) {
        this.title = title;
        this.cards = cards;
        this.tags = tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // A null list is written as a marker, so the reading side gets null back rather than an
        // empty list.
        dest.writeTypedList(this.cards);
        dest.writeStringArray(this.tags);
    }

    protected CardGroupBean(Parcel in) {
        this.title = in.readString();
        // Each card is rebuilt through BaseCard.CREATOR, and the fields must be read in the
        // written order: title, cards, tags.
        this.cards = in.createTypedArrayList(BaseCard.CREATOR);
        this.tags = in.createStringArray();
    }

    public static final Parcelable.Creator<CardGroupBean> CREATOR = new Parcelable.Creator<CardGroupBean>() {
        public CardGroupBean createFromParcel(Parcel source) {
            return new CardGroupBean(source);
        }

        public CardGroupBean[] newArray(int size) {
            return new CardGroupBean[size];
        }
    };
}
