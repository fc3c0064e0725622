/*
 * Parcelable BaseBean carrying three optional strings, numb, status and worth. writeToParcel and
 * the protected Parcel constructor must use the same field order. Two helpers report whether any
 * of the fields is set or none is.
 */
package com.melsarix.social.project.love.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

public class PropertyUtilBean extends BaseBean implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel and to size arrays
     * of them.
     */
    public static final Parcelable.Creator<PropertyUtilBean> CREATOR = new Parcelable.Creator<PropertyUtilBean>() {
        @Override
        public PropertyUtilBean createFromParcel(Parcel source) {
            return new PropertyUtilBean(source);
        }

        @Override
        public PropertyUtilBean[] newArray(int size) {
            return new PropertyUtilBean[size];
        }
    };
    public String numb;
    public String status;
    public String worth;

    public PropertyUtilBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels are read back by position, so this order, numb then status then worth, must
        // match the constructor's reads.
        dest.writeString(this.numb);
        dest.writeString(this.status);
        dest.writeString(this.worth);
    }

    protected PropertyUtilBean(Parcel in) {
        this.numb = in.readString();
        this.status = in.readString();
        this.worth = in.readString();
    }

    /**
     * Exact negation of isNull: true as soon as any one field is non-null, even if it holds an
     * empty string.
     */
    public boolean isChecked() {
        return numb != null || status != null || worth != null;
    }

    public boolean isNull() {
        return numb == null && status == null && worth == null;
    }
}
