/*
 * Groups an organization, a project and a user, and parcels each one as a nested Parcelable in
 * that order.
 */
package com.melsarix.social.project.detail.dream.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;

public class ProjectDreamGBean extends BaseBean implements Parcelable {
    public OrganizationBean organization;
    public ProjectBean project;
    public UserBean user;

    public ProjectDreamGBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name before its contents so the reader can
        // find the matching CREATOR; a null field is written as null.
        dest.writeParcelable(this.organization, flags);
        dest.writeParcelable(this.project, flags);
        dest.writeParcelable(this.user, flags);
    }

    protected ProjectDreamGBean(Parcel in) {
        // Each class loader lets readParcelable resolve the recorded class, and a field written as
        // null reads back as null.
        this.organization = in.readParcelable(OrganizationBean.class.getClassLoader());
        this.project = in.readParcelable(ProjectBean.class.getClassLoader());
        this.user = in.readParcelable(UserBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectDreamGBean> CREATOR = new Creator<ProjectDreamGBean>() {
        @Override
        public ProjectDreamGBean createFromParcel(Parcel in) {
            return new ProjectDreamGBean(in);
        }

        @Override
        public ProjectDreamGBean[] newArray(int size) {
            return new ProjectDreamGBean[size];
        }
    };
}
