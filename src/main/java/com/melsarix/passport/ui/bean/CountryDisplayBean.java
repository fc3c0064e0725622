/*
 * Immutable country record holding Chinese, English and pinyin names, a code, a zone and a
 * dialling number, passed between activities as a Parcelable. The no-argument constructor fills
 * fixed default values. The Parcel constructor restores the fields that writeToParcel wrote.
 */
package com.melsarix.passport.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class CountryDisplayBean implements Parcelable {

    public final String chinese;
    public final String english;
    public final String pinyin;
    public final String code;
    public final String zone;
    public final String tel;

    public CountryDisplayBean() {
        this.chinese = "中国";
        this.english = "China";
        this.code = "CN";
        this.zone = "0";
        this.tel = "86";
        this.pinyin = "zhongguo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor exactly, because
        // Parcel strings are read back by position; English is written first, not Chinese.
        dest.writeString(this.english);
        dest.writeString(this.chinese);
        dest.writeString(this.pinyin);
        dest.writeString(this.code);
        dest.writeString(this.zone);
        dest.writeString(this.tel);
    }

    protected CountryDisplayBean(Parcel in) {
        this.english = in.readString();
        this.chinese = in.readString();
        this.pinyin = in.readString();
        this.code = in.readString();
        this.zone = in.readString();
        this.tel = in.readString();
    }

    /**
     * Required by the Parcelable contract so that Intent extras can rebuild the bean.
     */
    public static final Parcelable.Creator<CountryDisplayBean> CREATOR = new Parcelable.Creator<CountryDisplayBean>() {
        @Override
        public CountryDisplayBean createFromParcel(Parcel source) {
            return new CountryDisplayBean(source);
        }

        @Override
        public CountryDisplayBean[] newArray(int size) {
            return new CountryDisplayBean[size];
        }
    };
}
