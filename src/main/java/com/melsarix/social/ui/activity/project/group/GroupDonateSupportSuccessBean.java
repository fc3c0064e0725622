package com.melsarix.social.ui.activity.project.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

public class GroupDonateSupportSuccessBean extends BaseBean implements Parcelable {

    public GroupDonateSupportBean mySuppport;
    public int presonCount;
    public String donateProjectId;

    public GroupDonateSupportSuccessBean() {}

    /**
     * Reads must follow the write order in writeToParcel: presonCount, then mySuppport, then
     * donateProjectId. A new
     * field has to be written and read at the same position on both sides.
     */
    protected GroupDonateSupportSuccessBean(Parcel in) {
        presonCount = in.readInt();
        // The nested bean is recreated with its own class loader.
        mySuppport = in.readParcelable(GroupDonateSupportBean.class.getClassLoader());
        donateProjectId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(presonCount);
        dest.writeParcelable(mySuppport, flags);
        dest.writeString(donateProjectId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupDonateSupportSuccessBean> CREATOR = new Creator<GroupDonateSupportSuccessBean>() {
        @Override
        public GroupDonateSupportSuccessBean createFromParcel(Parcel in) {
            return new GroupDonateSupportSuccessBean(in);
        }

        @Override
        public GroupDonateSupportSuccessBean[] newArray(int size) {
            return new GroupDonateSupportSuccessBean[size];
        }
    };
}
