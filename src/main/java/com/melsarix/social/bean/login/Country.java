package com.melsarix.social.bean.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country of the phone-number country list: its Chinese name, dialling code and the key the
 * list is sorted and grouped by (pinyin).
 */
public class Country implements Parcelable {
    public String chineseName;
    public String telCode;
    public String sortKey;

    public Country() {
    }

    protected Country(Parcel in) {
        chineseName = in.readString();
        telCode = in.readString();
        sortKey = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chineseName);
        dest.writeString(telCode);
        dest.writeString(sortKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
