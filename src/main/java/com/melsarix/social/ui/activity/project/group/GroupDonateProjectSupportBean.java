/*
 * Parcelable record of one support entry, holding an id, a GroupDonateBean.UserBean, two
 * TextViewBean values and an updateAt long. writeToParcel and the Parcel constructor move the
 * fields in the same order, so both must change together. CREATOR rebuilds instances from a Parcel
 * and sizes arrays when lists are unparcelled.
 */
package com.melsarix.social.ui.activity.project.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

/**
 * 友邻集捐支持记录
 */

public class GroupDonateProjectSupportBean extends BaseBean implements Parcelable {
    public String supportId;
    public GroupDonateBean.UserBean user;
    public TextViewBean title, money;
    public long updateAt;

    public static final Parcelable.Creator<GroupDonateProjectSupportBean> CREATOR = new Creator<GroupDonateProjectSupportBean>() {
        @Override
        public GroupDonateProjectSupportBean createFromParcel(Parcel source) {
            return newBean(source);
        }

        @Override
        public GroupDonateProjectSupportBean[] newArray(int size) {
            return newBeanArray(size);
        }

        public GroupDonateProjectSupportBean newBean(Parcel source) {
            return new GroupDonateProjectSupportBean(source);
        }

        public GroupDonateProjectSupportBean[] newBeanArray(int size) {
            return new GroupDonateProjectSupportBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.supportId);
        // writeParcelable records the concrete class and accepts null, so readParcelable can
        // rebuild the value or return null.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.title, flags);
        dest.writeParcelable(this.money, flags);
        dest.writeLong(this.updateAt);
    }

    protected GroupDonateProjectSupportBean(Parcel in) {
        this.supportId = in.readString();
        // Each read passes the class loader of the declared type so that the nested class can be
        // found.
        this.user = in.readParcelable(GroupDonateBean.UserBean.class.getClassLoader());
        this.title = in.readParcelable(TextViewBean.class.getClassLoader());
        this.money = in.readParcelable(TextViewBean.class.getClassLoader());
        this.updateAt = in.readLong();
    }

    public GroupDonateProjectSupportBean(){}
}
