/*
 * Holds a project's freight and delivery text and parcels both strings, with the Parcel
 * constructor reading them back in the same order.
 */
package com.melsarix.social.bean.project;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melsarix.social.bean.BaseBean;

public class ProjectShipBean extends BaseBean implements Parcelable {

    public String freight;
    public String delivery;

    public ProjectShipBean() {
    }
    /**
     * @return 是否不能选择运费
     */
    public boolean isInvalid(){
        // True only when both strings are null or empty; if either one holds text, for example
        // freight "10" with delivery null, shipping counts as selectable.
        return TextUtils.isEmpty(freight)&&TextUtils.isEmpty(delivery);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: freight then delivery, matching the Parcel constructor, since a Parcel
        // stores no field names.
        dest.writeString(this.freight);
        dest.writeString(this.delivery);
    }

    protected ProjectShipBean(Parcel in) {
        this.freight = in.readString();
        this.delivery = in.readString();
    }

    public static final Parcelable.Creator<ProjectShipBean> CREATOR = new Parcelable.Creator<ProjectShipBean>() {
        @Override
        public ProjectShipBean createFromParcel(Parcel source) {
            return new ProjectShipBean(source);
        }

        @Override
        public ProjectShipBean[] newArray(int size) {
            return new ProjectShipBean[size];
        }
    };
}
