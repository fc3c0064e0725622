/*
 * Immutable relation id and display name that can travel between Android components as a
 * Parcelable.
 */
package com.melsarix.social.bean.project.prove;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 和新接口关联的证明的信息
 */

public class ProjectProveRelationBean implements Parcelable {

    /**
     * 需要传到后台的relation ID
     */
    public final int relationId;

    /**
     * 需要显示的名称
     */
    public final String relationName;

    public ProjectProveRelationBean(int _relationId, String _relationName) {
        relationId = _relationId;
        relationName = _relationName;
    }

    /**
     * Writes id then name; the Parcel constructor must read them in this same order or the values
     * shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.relationId);
        dest.writeString(this.relationName);
    }

    protected ProjectProveRelationBean(Parcel in) {
        this.relationId = in.readInt();
        this.relationName = in.readString();
    }

    /**
     * Parcelable.Creator that the platform calls to rebuild single instances and arrays from a
     * Parcel.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ProjectProveRelationBean> CREATOR = new Parcelable.Creator<ProjectProveRelationBean>() {
        @Override
        public ProjectProveRelationBean createFromParcel(Parcel source) {
            return new ProjectProveRelationBean(source);
        }

        @Override
        public ProjectProveRelationBean[] newArray(int size) {
            return new ProjectProveRelationBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
