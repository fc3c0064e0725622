/*
 * Parcelable bundle of a title, a list of cards and a string array, built through its public
 * constructor and passed between Android components.
 */
package com.melsarix.social.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public class BottomFloadPromptBean implements Parcelable {
    public String title;
    public List<BaseCard> cards;
    public String[] tags;

    public BottomFloadPromptBean(String title, List<BaseCard> cards, String[] tags) {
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
        dest.writeTypedList(this.cards);
        dest.writeStringArray(this.tags);
    }

    protected BottomFloadPromptBean(Parcel in) {
        this.title = in.readString();
        // Cards are rebuilt through BaseCard.CREATOR, so each element comes back as whatever that
        // creator produces.
        this.cards = in.createTypedArrayList(BaseCard.CREATOR);
        this.tags = in.createStringArray();
    }

    public static final Creator<BottomFloadPromptBean> CREATOR = new Creator<BottomFloadPromptBean>() {
        @Override
        public BottomFloadPromptBean createFromParcel(Parcel source) {
            return new BottomFloadPromptBean(source);
        }

        @Override
        public BottomFloadPromptBean[] newArray(int size) {
            return new BottomFloadPromptBean[size];
        }
    };
}
