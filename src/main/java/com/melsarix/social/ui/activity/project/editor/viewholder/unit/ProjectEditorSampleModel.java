/*
 * Holds a sample unit's text and image resource ids, saves and restores them through a Parcel, and
 * opens the whole image set in the photo picker when the picture is tapped. The constructor reads
 * the ids and then the text, after the base class's data, in the same order writeToParcel writes
 * them.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.photo.PhotoPicker;

public class ProjectEditorSampleModel extends ProjectEditorUnitModel<ProjectEditorSampleViewHolder> {

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<ProjectEditorSampleModel> CREATOR = new Parcelable.Creator<ProjectEditorSampleModel>() {

        @Override
        public ProjectEditorSampleModel createFromParcel(Parcel source) {
            return new ProjectEditorSampleModel(source);
        }

        @Override
        public ProjectEditorSampleModel[] newArray(int size) {
            return new ProjectEditorSampleModel[size];
        }
    };

    protected CharSequence text;
    /**
     * The view holder shows only the first id; the picker receives the whole array.
     */
    protected int[] imageResIds;

    protected ProjectEditorSampleModel(Parcel source) {
        super(source);
        this.imageResIds = source.createIntArray();
        this.text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
    }

    @Override
    public void release() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeIntArray(imageResIds);
        TextUtils.writeToParcel(text, dest, flags);
    }

    /**
     * One listener per model, shared by any holder bound to it; with a null id array a tap does
     * nothing.
     */
    final View.OnClickListener onPictureClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (imageResIds == null) return;
            PhotoPicker.showSampleImages(v.getContext(), imageResIds);
        }
    };
}
