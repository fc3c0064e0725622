/*
 * Describes a plain spacer row by its height, background colour and divider visibility. These are
 * parcelled in that order, so the parcel constructor reads them back in the same sequence.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;

public class ProjectEditorGapModel extends ProjectEditorBaseModel<ProjectEditorGapViewHolder> {

    protected int height;
    protected int color;
    protected int dividerVisibility;

    protected ProjectEditorGapModel(Parcel in) {
        super(in);
        height = in.readInt();
        color = in.readInt();
        dividerVisibility = in.readInt();
    }

    @Override
    public void release() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(height);
        dest.writeInt(color);
        dest.writeInt(dividerVisibility);
    }

    public static final Parcelable.Creator<ProjectEditorGapModel> CREATOR = new Parcelable.Creator<ProjectEditorGapModel>() {
        @Override
        public ProjectEditorGapModel createFromParcel(Parcel in) {
            return new ProjectEditorGapModel(in);
        }

        @Override
        public ProjectEditorGapModel[] newArray(int size) {
            return new ProjectEditorGapModel[size];
        }
    };
}
