/*
 * Editor item for a row with a label, an editable content field and an action. Its fields are the
 * source of truth. fillParams updates any field named in the extras map and, when the item is
 * attached, pushes the new value straight onto the bound holder's views. recycle copies the user's
 * typed text back into content, and the Parcel constructor and writeToParcel save and restore
 * fields in matching order. actionListener is not parcelled, so it is null after a restore until
 * fillParams sets it again.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

import com.melsarix.social.ui.activity.project.editor.base.EditorItem;

public class ProjectEditorActionTextItem extends EditorItem<ProjectEditorActionTextViewHolder> {

    protected CharSequence label;
    protected CharSequence hint;
    protected int labelColor;


    protected boolean contentEnabled;
    public String content;
    protected int contentType;

    protected CharSequence actionText;
    protected int actionColor;
    protected int actionPadding;
    protected int actionIcon;

    protected View.OnClickListener actionListener;

    @Override
    public void recycle() {
        if (isAttached()) {
            // The text is trimmed, so "  abc " is stored as "abc". When the item is detached,
            // content keeps its last value.
            content = viewHolder.edtContent.getText().toString().trim();
        }
    }

    @Override
    public void fillParams(Map<String, Object> extras) {
        super.fillParams(extras);

        // Attachment is read once, so every update in this call either reaches the views or only
        // the fields.
        final boolean attached = isAttached();
        // Keys absent from extras leave their fields unchanged. Present values are cast to the
        // expected type, and a wrong type throws ClassCastException.
        if (extras.containsKey("label")) {
            label = (CharSequence) extras.get("label");
            if (attached) {
                viewHolder.txtLabel.setText(label);
            }
        }
        if (extras.containsKey("content")) {
            content = (String) extras.get("content");
            if (attached) {
                viewHolder.edtContent.setText(content);
            }
        }
        if (extras.containsKey("content_enable")) {
            // The value is unboxed, so "content_enable" needs a non-null Boolean.
            contentEnabled = (Boolean) extras.get("content_enable");
            if (attached) {
                viewHolder.edtContent.setEnabled(contentEnabled);
            }
        }
        if (extras.containsKey("action")) {
            actionText = (CharSequence) extras.get("action");
            if (attached) {
                viewHolder.txtAction.setText(actionText);
            }
        }
        if (extras.containsKey("action_listener")) {
            actionListener = (View.OnClickListener) extras.get("action_listener");
            if (attached) {
                viewHolder.txtAction.setOnClickListener(actionListener);
            }
        }
    }

    protected ProjectEditorActionTextItem(Parcel parcel) {
        super(parcel);

        // content is read first, matching writeToParcel, where it is written straight after the
        // superclass fields.
        content = parcel.readString();
        label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        hint = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        labelColor = parcel.readInt();
        // contentEnabled travels as 1 or 0, and any other int reads back as false.
        contentEnabled = parcel.readInt() == 1;
        contentType = parcel.readInt();
        actionText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        actionColor = parcel.readInt();
        actionPadding = parcel.readInt();
        actionIcon = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(content);
        TextUtils.writeToParcel(label, dest, flags);
        TextUtils.writeToParcel(hint, dest, flags);
        dest.writeInt(labelColor);
        // The boolean is stored as an int because the constructor reads it with readInt and
        // compares it to 1.
        dest.writeInt(contentEnabled ? 1 : 0);
        dest.writeInt(contentType);
        TextUtils.writeToParcel(actionText, dest, flags);
        dest.writeInt(actionColor);
        dest.writeInt(actionPadding);
        dest.writeInt(actionIcon);
    }

    public static final Parcelable.Creator<ProjectEditorActionTextItem> CREATOR = new Parcelable.Creator<ProjectEditorActionTextItem>() {
        @Override
        public ProjectEditorActionTextItem createFromParcel(Parcel source) {
            return new ProjectEditorActionTextItem(source);
        }

        @Override
        public ProjectEditorActionTextItem[] newArray(int size) {
            return new ProjectEditorActionTextItem[size];
        }
    };
}
