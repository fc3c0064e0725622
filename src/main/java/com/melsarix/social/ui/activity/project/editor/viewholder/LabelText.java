/*
 * Holds the data for a labelled text input: label, hint, content, label style and color, input
 * type, length limits, a required flag, a format string and horizontal paddings. fillParams takes
 * label, hint and content from "label", "content_hint" and "content". When a holder is attached,
 * it also writes each one straight to txtLabel or edtContent. recycle reads the edited text back,
 * trimmed. The Parcel constructor and writeToParcel share one order of thirteen fields after the
 * base part.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melsarix.social.ui.activity.project.editor.base.EditorItem;

import java.util.Map;

/**
 * @description 带标签文本
 */

public class LabelText extends EditorItem<ProjectEditorLabelTextViewHolder> {

    public String content;
    protected CharSequence label;
    protected int labelStyle;
    protected int labelColor;
    protected CharSequence hint;
    protected int inputType;
    protected int maxLength;
    protected boolean required;
    protected int minLength;
    protected int gravity;
    protected String format;
    protected int paddingStart;
    protected int paddingEnd;

    @Override
    public void recycle() {
        if (isAttached()) {
            content = viewHolder.edtContent.getText().toString().trim();
        }
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        // Attachment is read once, so all three updates go against the same holder state.
        boolean attached = isAttached();
        if (params.containsKey("label")) {
            label = (CharSequence) params.get("label");
            // When no holder is attached, only the model changes.
            if (attached) {
                viewHolder.txtLabel.setText(label);
            }
        }
        // The key "content_hint" fills hint.
        if (params.containsKey("content_hint")) {
            hint = (CharSequence) params.get("content_hint");
            if (attached) {
                viewHolder.edtContent.setHint(hint);
            }
        }
        if (params.containsKey("content")) {
            // A present key with a null value stores null, and setText then empties the field.
            content = (String) params.get("content");
            if (attached) {
                viewHolder.edtContent.setText(content);
            }
        }
    }

    protected LabelText(Parcel in) {
        super(in);
        content = in.readString();
        label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        labelStyle = in.readInt();
        labelColor = in.readInt();
        hint = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        inputType = in.readInt();
        maxLength = in.readInt();
        // The boolean is carried as an int: 1 is true and any other value is false.
        required = in.readInt() == 1;
        minLength = in.readInt();
        gravity = in.readInt();
        // format is carried as a plain String and may be null.
        format = in.readString();
        paddingStart = in.readInt();
        paddingEnd = in.readInt();
    }

    public static final Parcelable.Creator<LabelText> CREATOR = new Parcelable.Creator<LabelText>() {
        @Override
        public LabelText createFromParcel(Parcel in) {
            return new LabelText(in);
        }

        @Override
        public LabelText[] newArray(int size) {
            return new LabelText[size];
        }
    };

    /**
     * The write order must stay the same as the Parcel constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(content);
        TextUtils.writeToParcel(label, dest, flags);
        dest.writeInt(labelStyle);
        dest.writeInt(labelColor);
        TextUtils.writeToParcel(hint, dest, flags);
        dest.writeInt(inputType);
        dest.writeInt(maxLength);
        dest.writeInt(required ? 1 : 0);
        dest.writeInt(minLength);
        dest.writeInt(gravity);
        dest.writeString(format);
        dest.writeInt(paddingStart);
        dest.writeInt(paddingEnd);
    }
}
