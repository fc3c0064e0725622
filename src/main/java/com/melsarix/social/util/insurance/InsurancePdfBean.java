/*
 * An immutable pair of a URL and a directory string that can be sent in a Parcel. Both fields are
 * written and read back in the same order.
 */
package com.melsarix.social.util.insurance;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

public class InsurancePdfBean extends BaseBean implements Parcelable {

    public final String url;
    public final String dir;

    public InsurancePdfBean(String url, String dir) {
        this.url = url;
        this.dir = dir;
    }

    public String getUrl() {
        return this.url;
    }

    public String getDir() {
        return this.dir;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, url then dir, must match the Parcel constructor below; otherwise the
        // two values swap on the receiving side.
        dest.writeString(this.url);
        dest.writeString(this.dir);
    }

    protected InsurancePdfBean(Parcel in) {
        this.url = in.readString();
        this.dir = in.readString();
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel by calling the protected
     * constructor.
     */
    public static final Creator<InsurancePdfBean> CREATOR = new Creator<InsurancePdfBean>() {
        @Override
        public InsurancePdfBean createFromParcel(Parcel source) {
            return new InsurancePdfBean(source);
        }

        @Override
        public InsurancePdfBean[] newArray(int size) {
            return new InsurancePdfBean[size];
        }
    };
}
