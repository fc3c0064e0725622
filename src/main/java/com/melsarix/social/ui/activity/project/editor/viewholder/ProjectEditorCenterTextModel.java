/*
 * Holds the state of a single text row, covering its text, colours, start drawable, padding,
 * background and divider, and carries it through a Parcel in a fixed field order. Callers can only
 * replace the text, through the "TEXT" key of fillParams; the other fields keep whatever values
 * they already held. The row has nothing editable, so release has nothing to copy back.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;

import java.util.Map;

public class ProjectEditorCenterTextModel extends ProjectEditorBaseModel<ProjectEditorCenterTextViewHolder> {
    public static final Parcelable.Creator<ProjectEditorCenterTextModel> CREATOR = new Parcelable.Creator<ProjectEditorCenterTextModel>() {
        @Override
        public ProjectEditorCenterTextModel createFromParcel(Parcel in) {
            return new ProjectEditorCenterTextModel(in);
        }

        @Override
        public ProjectEditorCenterTextModel[] newArray(int size) {
            return new ProjectEditorCenterTextModel[size];
        }
    };

    protected CharSequence text;
    protected int textColor;
    protected int drawableStart;
    protected int drawablePadding;
    protected int backgroundColor;
    protected int dividerVisibility;

    /**
     * Fields are read back in the same order in which writeToParcel writes them.
     */
    protected ProjectEditorCenterTextModel(Parcel in) {
        super(in);
        text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        textColor = in.readInt();
        drawableStart = in.readInt();
        drawablePadding = in.readInt();
        backgroundColor = in.readInt();
        dividerVisibility = in.readInt();
    }

    @Override
    public void fillParams(Map<String, Object> param) {
        super.fillParams(param);
        if (param.containsKey("TEXT")) {
            // Only stored here; an attached view shows the new text the next time the adapter
            // binds this row.
            text = (CharSequence) param.get("TEXT");
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(text, dest, flags);
        dest.writeInt(textColor);
        dest.writeInt(drawableStart);
        dest.writeInt(drawablePadding);
        dest.writeInt(backgroundColor);
        dest.writeInt(dividerVisibility);
    }
}
