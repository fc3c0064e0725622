/*
 * Holds avatar, receiver and supervise strings and copies them through a Parcel as three strings
 * in a fixed order.
 */
package com.melsarix.social.project.detail.dream.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

public class OrganizationBean extends BaseBean implements Parcelable {

    public String avatar;
    public String receiver;
    public String supervise;

    public OrganizationBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.receiver);
        dest.writeString(this.supervise);
    }

    /**
     * Reads in writeToParcel's order; a mismatch would put the avatar value into receiver or
     * supervise.
     */
    protected OrganizationBean(Parcel in) {
        this.avatar = in.readString();
        this.receiver = in.readString();
        this.supervise = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild single instances and arrays when the bean is
     * unparceled.
     */
    public static final Creator<OrganizationBean> CREATOR = new Creator<OrganizationBean>() {
        @Override
        public OrganizationBean createFromParcel(Parcel in) {
            return new OrganizationBean(in);
        }

        @Override
        public OrganizationBean[] newArray(int size) {
            return new OrganizationBean[size];
        }
    };
}
