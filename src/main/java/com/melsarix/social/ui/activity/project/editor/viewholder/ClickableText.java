/*
 * Holds the data for a clickable line of text: the text, its size and color, an icon resource and
 * four paddings. fillParams can replace the icon and attach a click listener. recycle does nothing
 * because this row keeps no value the user edits. The Parcel constructor and writeToParcel mirror
 * each other field by field.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.ui.activity.project.editor.base.EditorItem;

import java.util.Map;

/**
 * @description 可点击文本
 */

public class ClickableText extends EditorItem<ProjectEditorClickableTextViewHolder> {

    protected CharSequence text;
    protected int textSize;
    protected int textColor;
    protected int iconRes;
    protected int paddingStart;
    protected int paddingTop;
    protected int paddingEnd;
    protected int paddingBottom;

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        if (params.containsKey("content_icon")) {
            // The value is cast to Integer and unboxed, so a null value throws
            // NullPointerException and a non-Integer value throws ClassCastException.
            iconRes = (int) params.get("content_icon");
        }
        if (params.containsKey("ACTION_LISTENER")) {
            // The listener is not parcelled, so a restored item has no listener until this key is
            // supplied again.
            actionListener = (View.OnClickListener) params.get("ACTION_LISTENER");
        }
    }

    @Override
    public void recycle() {

    }

    protected View.OnClickListener actionListener;

    /**
     * The read order must match writeToParcel: text, then size, color, icon and the paddings in
     * start, top, end, bottom order.
     */
    protected ClickableText(Parcel in) {
        super(in);
        text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        textSize = in.readInt();
        textColor = in.readInt();
        iconRes = in.readInt();
        paddingStart = in.readInt();
        paddingTop = in.readInt();
        paddingEnd = in.readInt();
        paddingBottom = in.readInt();
    }

    public static final Parcelable.Creator<ClickableText> CREATOR = new Parcelable.Creator<ClickableText>() {
        @Override
        public ClickableText createFromParcel(Parcel in) {
            return new ClickableText(in);
        }

        @Override
        public ClickableText[] newArray(int size) {
            return new ClickableText[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(text, dest, flags);
        dest.writeInt(textSize);
        dest.writeInt(textColor);
        dest.writeInt(iconRes);
        dest.writeInt(paddingStart);
        dest.writeInt(paddingTop);
        dest.writeInt(paddingEnd);
        dest.writeInt(paddingBottom);
    }
}
