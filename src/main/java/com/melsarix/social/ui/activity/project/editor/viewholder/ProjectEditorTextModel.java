/*
 * Holds the state for a text row of the project editor with an optional action, for
 * ProjectEditorTextViewHolder. fillParams only stores values (text, colours, action text, icon and
 * listener, the enabled flag and the item listener) and never writes into an attached view, so
 * changes show at the next bind. writeToParcel and the Parcel constructor carry the text, style,
 * padding, action and height fields in one fixed order. Both click listeners stay in memory only.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;

import java.util.Map;

public class ProjectEditorTextModel extends ProjectEditorBaseModel<ProjectEditorTextViewHolder> {
    protected CharSequence text;
    protected int textColor;
    protected int textStyle;
    protected int paddingLeft;
    protected int paddingTop;
    protected int paddingRight;
    protected int paddingBottom;
    protected int actionColor;
    protected int actionIcon;
    protected CharSequence action;
    protected int actionPadding;
    protected android.view.View.OnClickListener actionListener;
    protected int actionGravity;
    protected boolean enabled;
    protected View.OnClickListener itemListener;
    protected int minHeight;
    protected int maxHeight;

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        if (params.containsKey("text")) {
            text = (CharSequence) params.get("text");
        }
        if (params.containsKey("text_color")) {
            // Unboxes an Integer: a key present with a null value throws NullPointerException, and
            // a value of another type throws ClassCastException.
            textColor = (int) params.get("text_color");
        }
        if (params.containsKey("action")) {
            action = (CharSequence) params.get("action");
        }
        if (params.containsKey("action_color")) {
            actionColor = (int) params.get("action_color");
        }
        if (params.containsKey("action_icon")) {
            actionIcon =(int) params.get("action_icon");
        }
        if (params.containsKey("action_listener")) {
            actionListener = (android.view.View.OnClickListener) params.get("action_listener");
        }
        if (params.containsKey("enable")) {
            // The key is "enable", not "enabled", and its value must be a Boolean.
            enabled = ((boolean) params.get("enable"));
        }
        if (params.containsKey("item_listener")) {
            itemListener = (android.view.View.OnClickListener) params.get("item_listener");
        }
    }

    /**
     * Left empty: fillParams and the parcelled fields are the only sources of this model's state.
     */
    @Override
    public void release() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(text, dest, flags);
        // textStyle is written before textColor, while fillParams handles colour first; only this
        // write order and the constructor's read order have to agree.
        dest.writeInt(textStyle);
        dest.writeInt(textColor);
        dest.writeInt(paddingLeft);
        dest.writeInt(paddingTop);
        dest.writeInt(paddingRight);
        dest.writeInt(paddingBottom);
        dest.writeInt(actionGravity);
        TextUtils.writeToParcel(action, dest, flags);
        dest.writeInt(actionColor);
        dest.writeInt(actionIcon);
        dest.writeInt(actionPadding);
        // The flag goes as a single byte here rather than the int the label row uses; the
        // constructor reads a byte and treats only 1 as true.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(minHeight);
        dest.writeInt(maxHeight);
    }

    protected ProjectEditorTextModel(Parcel in) {
        super(in);
        text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        textStyle = in.readInt();
        textColor = in.readInt();
        paddingLeft = in.readInt();
        paddingTop = in.readInt();
        paddingRight = in.readInt();
        paddingBottom = in.readInt();
        actionGravity = in.readInt();
        action = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        actionColor = in.readInt();
        actionIcon = in.readInt();
        actionPadding = in.readInt();
        enabled = in.readByte() == 1;
        minHeight = in.readInt();
        maxHeight = in.readInt();
    }

    public static final Parcelable.Creator<ProjectEditorTextModel> CREATOR = new Parcelable.Creator<ProjectEditorTextModel>() {
        @Override
        public ProjectEditorTextModel createFromParcel(Parcel in) {
            return new ProjectEditorTextModel(in);
        }

        @Override
        public ProjectEditorTextModel[] newArray(int size) {
            return new ProjectEditorTextModel[size];
        }
    };
}
