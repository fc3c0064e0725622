/*
 * Holds three badge counters that can pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor use the same order (num, expired, remove), and CREATOR
 * links the Parcel constructor to unparcelling.
 */
package com.melsarix.social.bean.account.badge;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

public class BadgeBean extends BaseBean implements Parcelable {


    /**
     * num : 52
     * expired : 0
     * remove : -1
     */

    public int num;
    public int expired;
    public long remove;

    /**
     * Defaults remove to -1, the same value as in the sample of the field comment.
     */
    public BadgeBean(int num, int expired) {
        this(num, expired, -1);
    }

    @Override
    public String toString() {
        // For example, num 52, expired 0 and remove -1 append "[num=52---expired=0---remove=-1]"
        // to the BaseBean text.
        return super.toString() + "[num=" + num + "---expired=" + expired + "---remove=" + remove + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.num);
        dest.writeInt(this.expired);
        dest.writeLong(this.remove);
    }

    public BadgeBean(int num, int expired, long remove) {
        this.num = num;
        this.expired = expired;
        this.remove = remove;
    }

    public BadgeBean() {
    }

    /**
     * Must read int, int, long in the order writeToParcel wrote them; reordering either side
     * shifts every later value.
     */
    protected BadgeBean(Parcel in) {
        this.num = in.readInt();
        this.expired = in.readInt();
        this.remove = in.readLong();
    }

    public static final Parcelable.Creator<BadgeBean> CREATOR = new Parcelable.Creator<BadgeBean>() {
        @Override
        public BadgeBean createFromParcel(Parcel source) {
            return new BadgeBean(source);
        }

        @Override
        public BadgeBean[] newArray(int size) {
            return new BadgeBean[size];
        }
    };
}
