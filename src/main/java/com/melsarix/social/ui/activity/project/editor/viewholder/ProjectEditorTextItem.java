/*
 * Carries the content and look of a text row in the project editor: text with size, colour, style
 * and alignment, three paddings, an optional action with colour, icon and padding, item height and
 * margin, an enabled flag and two click listeners. fillParams overwrites only the fields whose
 * keys appear in the map and works on fields alone, never on a bound view holder. Size, style,
 * alignment, paddings and dimensions arrive only through the Parcel. The two listeners are never
 * parcelled and must be supplied again through fillParams after the item is recreated from one.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.ui.activity.project.editor.base.EditorItem;

import java.util.Map;

/**
 * 项目发起编辑Item，文本描述元素
 */

public class ProjectEditorTextItem extends EditorItem<ProjectEditorTextViewHolder> {

    public static final Parcelable.Creator<ProjectEditorTextItem> CREATOR = new Parcelable.Creator<ProjectEditorTextItem>() {
        @Override
        public ProjectEditorTextItem createFromParcel(Parcel in) {
            return new ProjectEditorTextItem(in);
        }

        @Override
        public ProjectEditorTextItem[] newArray(int size) {
            return new ProjectEditorTextItem[size];
        }
    };

    protected CharSequence text;
    protected int textSize;
    protected int textColor;
    protected int textStyle;
    protected int textAlign;

    protected int paddingTop;
    protected int paddingBottom;
    protected int paddingStart;

    protected CharSequence action;
    protected int actionColor;
    protected int actionIcon;
    protected int actionPadding;

    protected int itemHeight;
    protected int itemMargin;

    protected boolean enabled;

    /**
     * Set only in fillParams and absent from the Parcel, so both are null on an item rebuilt from
     * one until fillParams passes them again.
     */
    protected View.OnClickListener actionListener;
    protected View.OnClickListener itemListener;

    /**
     * Nothing is read back from a view here, so the fields stay as last set by fillParams or the
     * Parcel.
     */
    @Override
    public void recycle() {
        // Nothing
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        // Every key is optional and an absent key keeps the current value; a key present with a
        // null value sets text or action to null, but makes the Integer or Boolean unboxing below
        // throw NullPointerException.
        if (params.containsKey("text")) {
            text = (CharSequence) params.get("text");
        }
        if (params.containsKey("text_color")) {
            textColor = (Integer) params.get("text_color");
        }
        if (params.containsKey("action")) {
            action = (CharSequence) params.get("action");
        }
        if (params.containsKey("action_color")) {
            actionColor = (Integer) params.get("action_color");
        }
        if (params.containsKey("action_icon")) {
            actionIcon = (Integer) params.get("action_icon");
        }
        if (params.containsKey("action_listener")) {
            actionListener = (View.OnClickListener) params.get("action_listener");
        }
        // The map key is enable, not enabled, so callers must use that exact spelling for the flag
        // to change.
        if (params.containsKey("enable")) {
            enabled = (Boolean) params.get("enable");
        }
        if (params.containsKey("item_listener")) {
            itemListener = (View.OnClickListener) params.get("item_listener");
        }
    }

    protected ProjectEditorTextItem(Parcel in) {
        super(in);
        // Reads fields in exactly the order writeToParcel writes them after the base class's data;
        // enabled sits between actionPadding and itemHeight, so moving or adding a field means
        // changing both methods together.
        text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        textSize = in.readInt();
        textColor = in.readInt();
        textStyle = in.readInt();
        textAlign = in.readInt();
        paddingTop = in.readInt();
        paddingBottom = in.readInt();
        paddingStart = in.readInt();
        action = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        actionColor = in.readInt();
        actionIcon = in.readInt();
        actionPadding = in.readInt();
        // The flag is carried as a single byte, 1 for true and 0 for false, matching writeByte
        // below; any other byte reads as false.
        enabled = in.readByte() == 1;
        itemHeight = in.readInt();
        itemMargin = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written through TextUtils so a null text or action reads back as null through
        // CHAR_SEQUENCE_CREATOR in the constructor.
        TextUtils.writeToParcel(text, dest, flags);
        dest.writeInt(textSize);
        dest.writeInt(textColor);
        dest.writeInt(textStyle);
        dest.writeInt(textAlign);
        dest.writeInt(paddingTop);
        dest.writeInt(paddingBottom);
        dest.writeInt(paddingStart);
        TextUtils.writeToParcel(action, dest, flags);
        dest.writeInt(actionColor);
        dest.writeInt(actionIcon);
        dest.writeInt(actionPadding);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(itemHeight);
        dest.writeInt(itemMargin);
    }
}
