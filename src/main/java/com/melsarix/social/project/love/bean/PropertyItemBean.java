/*
 * Holds three string details for one property item, used by PropertyBean for car and houses, and
 * travels through a Parcel as those three strings in a fixed order.
 */
package com.melsarix.social.project.love.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

public class PropertyItemBean extends BaseBean implements Parcelable {

    public String numb;
    public String status;
    public String worth;

    public PropertyItemBean() {
    }

    /**
     * True only while numb, status and worth are all null; isChecked is its negation.
     */
    public boolean isNull() {
        return numb==null && status==null && worth==null;
    }

    public boolean isChecked() {
        return !isNull();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them; writeString keeps a null as null.
        dest.writeString(this.numb);
        dest.writeString(this.status);
        dest.writeString(this.worth);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected PropertyItemBean(Parcel in) {
        this.numb = in.readString();
        this.status = in.readString();
        this.worth = in.readString();
    }

    public static final Creator<PropertyItemBean> CREATOR = new Creator<PropertyItemBean>() {
        @Override
        public PropertyItemBean createFromParcel(Parcel source) {
            return new PropertyItemBean(source);
        }

        @Override
        public PropertyItemBean[] newArray(int size) {
            return new PropertyItemBean[size];
        }
    };
}
