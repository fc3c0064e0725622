/*
 * Holds the state of a labelled row whose content is tapped rather than typed, and carries it
 * through a Parcel. fillParams only sets the click listener, under the "ACTION_LISTENER" key.
 * release copies the trimmed text shown in the view back into content, so the parcel reflects what
 * the row displays only after release has run.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;

import java.util.Map;

public class ProjectEditorClickableLabelTextModel extends ProjectEditorBaseModel<ProjectEditorClickableLabelTextViewHolder> {
    public static final Parcelable.Creator<ProjectEditorClickableLabelTextModel> CREATOR = new Parcelable.Creator<ProjectEditorClickableLabelTextModel>() {
        @Override
        public ProjectEditorClickableLabelTextModel createFromParcel(Parcel in) {
            return new ProjectEditorClickableLabelTextModel(in);
        }

        @Override
        public ProjectEditorClickableLabelTextModel[] newArray(int size) {
            return new ProjectEditorClickableLabelTextModel[size];
        }
    };

    public String content;
    protected CharSequence label;
    protected CharSequence hint;
    protected int textColor;
    protected int gravity;
    protected int drawableEnd;
    protected int dividerVisibility;
    /**
     * Not written to the parcel, so a restored model has no listener until "ACTION_LISTENER" is
     * passed again.
     */
    protected View.OnClickListener clickListener;

    /**
     * These reads must match the order of writeToParcel field for field.
     */
    protected ProjectEditorClickableLabelTextModel(Parcel in) {
        super(in);
        content = in.readString();
        label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        hint = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        textColor = in.readInt();
        gravity = in.readInt();
        drawableEnd = in.readInt();
        dividerVisibility = in.readInt();
    }

    @Override
    public void fillParams(Map<String, Object> param) {
        super.fillParams(param);
        if (param.containsKey("ACTION_LISTENER")) {
            // Only stored here; an attached view picks the listener up on its next bind.
            clickListener = (View.OnClickListener) param.get("ACTION_LISTENER");
        }
    }

    @Override
    public void release() {
        if (isAttached()) {
            // Trimmed before storing, so " abc " becomes "abc"; when no holder is attached,
            // content keeps its last value.
            content = viewHolder.txtContent.getText().toString().trim();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(content);
        TextUtils.writeToParcel(label, dest, flags);
        TextUtils.writeToParcel(hint, dest, flags);
        dest.writeInt(textColor);
        dest.writeInt(gravity);
        dest.writeInt(drawableEnd);
        dest.writeInt(dividerVisibility);
    }
}
