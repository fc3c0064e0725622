/*
 * Keeps the state of an editable text row that has a label and a side action, and carries it
 * through a Parcel. fillParams lets the caller change the label, text, enabled state, action text
 * and action listener by key. Each change is stored, and when a view holder is attached it is also
 * pushed straight onto that holder's views without a rebind. release copies the typed text back
 * from the view, so user edits reach text, and the parcel, only after release has run.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;

import java.util.Map;

public class ProjectEditorActionTextModel extends ProjectEditorBaseModel<ProjectEditorActionTextViewHolder> {
    public static final Parcelable.Creator<ProjectEditorActionTextModel> CREATOR = new Parcelable.Creator<ProjectEditorActionTextModel>() {
        @Override
        public ProjectEditorActionTextModel createFromParcel(Parcel in) {
            return new ProjectEditorActionTextModel(in);
        }

        @Override
        public ProjectEditorActionTextModel[] newArray(int size) {
            return new ProjectEditorActionTextModel[size];
        }
    };

    /**
     * Holds the content as of the last bind, fillParams or release, not what is currently typed.
     */
    public String text;
    protected CharSequence label;
    protected CharSequence hint;
    protected int textColor;
    /**
     * Written to the parcel as an int, 1 for true and 0 for false.
     */
    protected boolean enabled;
    /**
     * A value of zero or below means no length limit when the row is bound.
     */
    protected int maxLength;
    protected CharSequence actionText;
    protected int actionTextColor;
    protected int actionDrawable;
    protected int dividerVisibility;
    /**
     * Not written to the parcel, so a restored model has no action listener until
     * "action_listener" is passed to fillParams.
     */
    protected View.OnClickListener actionListener;

    protected ProjectEditorActionTextModel(Parcel in) {
        super(in);
        text = in.readString();
        label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        hint = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        textColor = in.readInt();
        enabled = in.readInt() == 1;
        maxLength = in.readInt();
        actionText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        actionTextColor = in.readInt();
        actionDrawable = in.readInt();
        dividerVisibility = in.readInt();
    }

    @Override
    public void fillParams(Map<String, Object> param) {
        super.fillParams(param);
        // Read once, so every key below sees the same attachment state.
        boolean attached = isAttached();
        // Only the keys present are touched; for example, {"label": "Name"} changes the label
        // field (and txtLabel, if attached) and leaves every other field as it was.
        if (param.containsKey("label")) {
            label = (CharSequence) param.get("label");
            if (attached) {
                viewHolder.txtLabel.setText(label);
            }
        }
        if (param.containsKey("content")) {
            text = (String) param.get("content");
            if (attached) {
                viewHolder.edtContent.setText(text);
            }
        }
        if (param.containsKey("content_enable")) {
            // The value must be a non-null Boolean, because it is unboxed here.
            enabled = (Boolean) param.get("content_enable");
            if (attached) {
                viewHolder.edtContent.setEnabled(enabled);
            }
        }
        if (param.containsKey("action")) {
            actionText = (CharSequence) param.get("action");
            if (attached) {
                viewHolder.txtAction.setText(actionText);
            }
        }
        if (param.containsKey("action_listener")) {
            actionListener = (View.OnClickListener) param.get("action_listener");
            if (attached) {
                viewHolder.txtAction.setOnClickListener(actionListener);
            }
        }
    }

    @Override
    public void release() {
        if (isAttached()) {
            // Trimmed before storing, so "  abc " is stored as "abc"; when no holder is attached,
            // the last stored text is kept.
            text = viewHolder.edtContent.getText().toString().trim();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(text);
        TextUtils.writeToParcel(label, dest, flags);
        TextUtils.writeToParcel(hint, dest, flags);
        dest.writeInt(textColor);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(maxLength);
        TextUtils.writeToParcel(actionText, dest, flags);
        dest.writeInt(actionTextColor);
        dest.writeInt(actionDrawable);
        dest.writeInt(dividerVisibility);
    }
}
