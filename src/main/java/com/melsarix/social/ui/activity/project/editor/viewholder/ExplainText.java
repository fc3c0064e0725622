/*
 * Holds the data for an explanation text area: title, hint, multiline flag, line limit, minimum
 * height, text style and the editable content. Content moves from the parameter map into the
 * model, and straight into edtContent when a holder is attached. recycle later reads the edited
 * text back, trimmed. The Parcel constructor and writeToParcel keep the fields in a fixed shared
 * order.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melsarix.social.ui.activity.project.editor.base.EditorItem;

import java.util.Map;

/**
 * @description 解释文本
 */

public class ExplainText extends EditorItem<ProjectEditorExplainTextViewHolder> {

    public String content;
    protected CharSequence title;
    protected CharSequence hint;
    protected boolean multiline;
    protected int maxLines;
    protected int minHeight;
    protected int textSize;
    protected int textColor;

    @Override
    public void recycle() {
        if (isAttached()) {
            content = viewHolder.edtContent.getText().toString().trim();
        }
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        // Attachment is checked once, so the model and the view are updated against the same
        // state.
        boolean attached = isAttached();

        if (params.containsKey("content")) {
            // A key that is present with a null value stores null. setText then clears the field
            // if a holder is attached.
            content = (String) params.get("content");
            if (attached) {
                viewHolder.edtContent.setText(content);
            }
        }
    }

    protected ExplainText(Parcel in) {
        super(in);
        content = in.readString();
        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        hint = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        // The boolean is carried as an int. writeToParcel writes 1 or 0, and any value other than
        // 1 reads back as false.
        multiline = in.readInt() == 1;
        maxLines = in.readInt();
        minHeight = in.readInt();
        textSize = in.readInt();
        textColor = in.readInt();
    }

    public static final Parcelable.Creator<ExplainText> CREATOR = new Parcelable.Creator<ExplainText>() {
        @Override
        public ExplainText createFromParcel(Parcel in) {
            return new ExplainText(in);
        }

        @Override
        public ExplainText[] newArray(int size) {
            return new ExplainText[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(content);
        TextUtils.writeToParcel(title, dest, flags);
        TextUtils.writeToParcel(hint, dest, flags);
        dest.writeInt(multiline ? 1 : 0);
        dest.writeInt(maxLines);
        dest.writeInt(minHeight);
        dest.writeInt(textSize);
        dest.writeInt(textColor);
    }
}
