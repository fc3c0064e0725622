/*
 * Holds the data for an editor row that has a label, a hint, styles, an input type and a content
 * text, plus an optional click listener. fillParams takes the listener from the parameter map.
 * While a view holder is attached, recycle copies the shown text back into content. The Parcel
 * constructor and writeToParcel carry the other fields across a Parcel, and both must keep the
 * same field order.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.ui.activity.project.editor.base.EditorItem;

import java.util.Map;

/**
 * @description 可点击标签文本
 */

public class ClickableLabelText extends EditorItem<ProjectEditorClickableLabelTextViewHolder> {

    public String content;
    protected CharSequence label;
    protected CharSequence hint;
    protected int labelStyle;
    protected int contentStyle;
    protected int gravity;
    protected int inputType;

    @Override
    public void recycle() {
        // The text is read only while a view holder is attached, and it is trimmed, so spaces at
        // either end are dropped. When no holder is attached, content keeps the value it last had.
        if (isAttached()) {
            content = viewHolder.txtContent.getText().toString().trim();
        }
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        // The listener is never written to the Parcel, so an item restored from one has a null
        // listener until fillParams supplies it again.
        if (params.containsKey("ACTION_LISTENER")) {
            actionListener = (View.OnClickListener) params.get("ACTION_LISTENER");
        }
    }

    protected View.OnClickListener actionListener;

    /**
     * Fields are read after the base class's part, in exactly the order writeToParcel writes them.
     * Moving one line on either side shifts every later value.
     */
    protected ClickableLabelText(Parcel in) {
        super(in);
        content = in.readString();
        label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        hint = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        labelStyle = in.readInt();
        contentStyle = in.readInt();
        gravity = in.readInt();
        inputType = in.readInt();
    }

    public static final Parcelable.Creator<ClickableLabelText> CREATOR = new Parcelable.Creator<ClickableLabelText>() {
        @Override
        public ClickableLabelText createFromParcel(Parcel in) {
            return new ClickableLabelText(in);
        }

        @Override
        public ClickableLabelText[] newArray(int size) {
            return new ClickableLabelText[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(content);
        TextUtils.writeToParcel(label, dest, flags);
        TextUtils.writeToParcel(hint, dest, flags);
        dest.writeInt(labelStyle);
        dest.writeInt(contentStyle);
        dest.writeInt(gravity);
        dest.writeInt(inputType);
    }
}
