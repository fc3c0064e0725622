/*
 * Holds an image button with an optional label: the icon resource, the label text and its pixel
 * size, a selected flag, and the label colors for the normal and selected states.
 * ProjectEditorImageButtonUnitViewHolder reads these fields to draw the button. The click listener
 * is not parceled, so a model rebuilt from a Parcel starts with it null.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;

public class ProjectEditorImageButtonUnitModel extends ProjectEditorUnitModel<ProjectEditorImageButtonUnitViewHolder> {

    //static
    //------------------------------------------

    public static final Creator<ProjectEditorImageButtonUnitModel> CREATOR = new Creator<ProjectEditorImageButtonUnitModel>() {
        @Override
        public ProjectEditorImageButtonUnitModel createFromParcel(Parcel in) {
            return new ProjectEditorImageButtonUnitModel(in);
        }

        @Override
        public ProjectEditorImageButtonUnitModel[] newArray(int size) {
            return new ProjectEditorImageButtonUnitModel[size];
        }
    };

    //data
    //------------------------------------------

    protected int imageResId;
    protected CharSequence label;
    protected int textSize;

    /**
     * Drives both the button's selected state and which of the two label colors the holder uses.
     */
    public boolean selected;
    protected int normalColor;
    protected int selectedColor;

    protected View.OnClickListener clickListener;

    //lifecycle
    //------------------------------------------

    protected ProjectEditorImageButtonUnitModel(Parcel in) {
        super(in);

        // Read order must match writeToParcel: selected as 1 or 0, icon, label, text size, normal
        // color, selected color.
        this.selected = in.readInt() == 1;
        this.imageResId = in.readInt();

        this.label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.textSize = in.readInt();

        this.normalColor = in.readInt();
        this.selectedColor = in.readInt();
    }

    @Override
    public void release() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(selected ? 1 : 0);
        dest.writeInt(imageResId);

        TextUtils.writeToParcel(label, dest, flags);
        dest.writeInt(textSize);

        dest.writeInt(this.normalColor);
        dest.writeInt(selectedColor);
    }
}
