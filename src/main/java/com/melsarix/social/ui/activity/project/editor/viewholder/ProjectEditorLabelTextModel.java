/*
 * Holds the state for one row of the project editor that has a label and a text input, and keeps
 * it in step with ProjectEditorLabelTextViewHolder. Callers change the model through fillParams
 * with a key map. When the model is attached to a holder, the label, hint and content keys are
 * also pushed straight into the holder's views. release copies the typed text back into content.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them, so the
 * model survives being parcelled.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;

import java.util.Map;

public class ProjectEditorLabelTextModel extends ProjectEditorBaseModel<ProjectEditorLabelTextViewHolder> {
    protected CharSequence label;
    protected int labelWidth;
    protected int labelMarginLeft;
    /**
     * Public so callers can read the entered text. Apart from fillParams, only release refreshes
     * it from the EditText, so read it after release when the row was on screen.
     */
    public String content;
    protected CharSequence contentHint;
    protected int contentTextColor;
    protected int contentMarginLeft;
    //是否可编辑
    protected boolean contentEnabled;
    protected int maxLength;
    protected int inputType;
    protected String digits;
    protected int dividerMarginLeft;
    protected int dividerVisibility;

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        // Checked once, so each key below stores its value and, only when attached, also updates
        // the live view; a model that is not attached shows the value at its next bind.
        final boolean isInViewHolder = isAttached();
        if (params.containsKey("label")) {
            // A value of the wrong type under this key throws ClassCastException; a key that is
            // present with a null value stores null.
            label = (CharSequence) params.get("label");
            if (isInViewHolder) {
                viewHolder.txtLabel.setText(label);
            }
        }

        if (params.containsKey("content_hint")) {
            contentHint = (CharSequence) params.get("content_hint");
            if (isInViewHolder) {
                viewHolder.edtContent.setHint(contentHint);
            }
        }
        if (params.containsKey("content")) {
            content = ((String) params.get("content"));
            if (isInViewHolder) {
                viewHolder.edtContent.setText(content);
            }
        }
    }

    @Override
    public void release() {
        if (isAttached()) {
            // Trims surrounding whitespace, so "  abc " is saved as "abc" and an input of only
            // spaces becomes an empty string.
            content = viewHolder.edtContent.getText().toString().trim();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This field order is the wire format: content, label, label sizes, hint, colour, margin,
        // enabled flag, length, input type, digits, then the divider values. The Parcel
        // constructor must read in the same sequence.
        dest.writeString(content);
        TextUtils.writeToParcel(label, dest, flags);
        dest.writeInt(labelWidth);
        dest.writeInt(labelMarginLeft);
        TextUtils.writeToParcel(contentHint, dest, flags);
        dest.writeInt(contentTextColor);
        dest.writeInt(contentMarginLeft);
        // Booleans travel as an int of 1 or 0; the constructor treats only 1 as true.
        dest.writeInt(contentEnabled ? 1 : 0);
        dest.writeInt(maxLength);
        dest.writeInt(inputType);
        dest.writeString(digits);
        dest.writeInt(dividerMarginLeft);
        dest.writeInt(dividerVisibility);
    }

    protected ProjectEditorLabelTextModel(Parcel in) {
        super(in);
        content = in.readString();
        label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        labelWidth = in.readInt();
        labelMarginLeft = in.readInt();
        contentHint = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        contentTextColor = in.readInt();
        contentMarginLeft = in.readInt();
        contentEnabled = in.readInt() == 1;
        maxLength = in.readInt();
        inputType = in.readInt();
        digits = in.readString();
        dividerMarginLeft = in.readInt();
        dividerVisibility = in.readInt();
    }

    public static final Parcelable.Creator<ProjectEditorLabelTextModel> CREATOR = new Parcelable.Creator<ProjectEditorLabelTextModel>() {
        @Override
        public ProjectEditorLabelTextModel createFromParcel(Parcel in) {
            return new ProjectEditorLabelTextModel(in);
        }

        @Override
        public ProjectEditorLabelTextModel[] newArray(int size) {
            return new ProjectEditorLabelTextModel[size];
        }
    };

}
