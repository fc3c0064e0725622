/*
 * Extends ProjectTemplateBean with detail text, a list of wants, a feed count and attribute
 * labels, and extends its Parcel handling. The superclass writes and reads its own fields first,
 * then these four follow in the same order.
 */
package com.melsarix.social.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.project.detail.dream.bean.LabelBean;

import java.util.List;

public class ProjectDreamBean extends ProjectTemplateBean {
    public String detail;
    public List<ProjectWantBean> want;
    public String feedCount;
    public List<LabelBean> attrTags;

    public ProjectDreamBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super.writeToParcel must run first because the Parcel constructor calls super(in) before
        // reading detail.
        super.writeToParcel(dest, flags);
        dest.writeString(this.detail);
        // writeTypedList records a null list, so createTypedArrayList returns null for it rather
        // than an empty list.
        dest.writeTypedList(this.want);
        dest.writeString(this.feedCount);
        dest.writeTypedList(this.attrTags);
    }

    protected ProjectDreamBean(Parcel in) {
        super(in);
        this.detail = in.readString();
        this.want = in.createTypedArrayList(ProjectWantBean.CREATOR);
        this.feedCount = in.readString();
        this.attrTags = in.createTypedArrayList(LabelBean.CREATOR);
    }

    public static final Parcelable.Creator<ProjectDreamBean> CREATOR = new Parcelable.Creator<ProjectDreamBean>() {
        @Override
        public ProjectDreamBean createFromParcel(Parcel source) {
            return new ProjectDreamBean(source);
        }

        @Override
        public ProjectDreamBean[] newArray(int size) {
            return new ProjectDreamBean[size];
        }
    };

}
