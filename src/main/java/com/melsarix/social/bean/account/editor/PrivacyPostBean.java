/*
 * Carries one privacy on/off flag and can cross Android component boundaries as a Parcelable. The
 * flag is written and read as a single byte, 1 for true and 0 for false.
 */
package com.melsarix.social.bean.account.editor;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

public class PrivacyPostBean extends BaseBean implements Parcelable{

    public boolean status;

    public PrivacyPostBean(boolean status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    }

    protected PrivacyPostBean(Parcel in) {
        // Any non-zero byte reads back as true.
        this.status = in.readByte() != 0;
    }

    public static final Creator<PrivacyPostBean> CREATOR = new Creator<PrivacyPostBean>() {
        @Override
        public PrivacyPostBean createFromParcel(Parcel source) {
            return new PrivacyPostBean(source);
        }

        @Override
        public PrivacyPostBean[] newArray(int size) {
            return new PrivacyPostBean[size];
        }
    };
}
