/*
 * Editor item describing a centred text row. Its text, colour, size, two paddings and gravity are
 * kept as fields and saved to or restored from a Parcel in one fixed order. Only the text can
 * change after creation, through the "TEXT" key in fillParams, and that change is stored in the
 * field alone, with no view touched. recycle keeps no state.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Map;

import com.melsarix.social.ui.activity.project.editor.base.EditorItem;

public class ProjectEditorCenterTextItem extends EditorItem<ProjectEditorCenterTextViewHolder> {

    protected CharSequence text;
    protected int textColor;
    protected int textSize;
    protected int paddingTop;
    protected int paddingBottom;
    protected int gravity;

    @Override
    public void recycle() {

    }

    @Override
    public void fillParams(Map<String, Object> extras) {
        super.fillParams(extras);

        // Without the key the previous text stays; a present key holding null sets the text to
        // null.
        if (extras.containsKey("TEXT")) {
            text = (CharSequence) extras.get("TEXT");
        }
    }

    protected ProjectEditorCenterTextItem(Parcel parcel) {
        super(parcel);

        // The read order has to mirror writeToParcel: the text first, then the five ints in the
        // same sequence.
        text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        textColor = parcel.readInt();
        textSize = parcel.readInt();
        paddingTop = parcel.readInt();
        paddingBottom = parcel.readInt();
        gravity = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(text, dest, flags);
        dest.writeInt(textColor);
        dest.writeInt(textSize);
        dest.writeInt(paddingTop);
        dest.writeInt(paddingBottom);
        dest.writeInt(gravity);
    }

    public static final Parcelable.Creator<ProjectEditorCenterTextItem> CREATOR = new Parcelable.Creator<ProjectEditorCenterTextItem>() {
        @Override
        public ProjectEditorCenterTextItem createFromParcel(Parcel source) {
            return new ProjectEditorCenterTextItem(source);
        }

        @Override
        public ProjectEditorCenterTextItem[] newArray(int size) {
            return new ProjectEditorCenterTextItem[size];
        }
    };
}
