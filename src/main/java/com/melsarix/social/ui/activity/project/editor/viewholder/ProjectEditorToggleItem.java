/*
 * Holds the on/off state and label of a switch row in the project editor, plus four int values
 * that are only carried through the Parcel here. fillParams sets the external change listener and
 * the toggled state, and pushes both onto the bound switch when a view holder is attached. recycle
 * copies the switch's state back into toggled before the view is reused. The listener is never
 * parcelled; the state, label and four ints are, read and written in the same order after the base
 * class's data.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.melsarix.social.ui.activity.project.editor.base.EditorItem;

import java.util.Map;

/**
 * 项目发起编辑Item，开关元素
 */

public class ProjectEditorToggleItem extends EditorItem<ProjectEditorToggleViewHolder> {

    public static final Parcelable.Creator<ProjectEditorToggleItem> CREATOR = new Parcelable.Creator<ProjectEditorToggleItem>() {
        @Override
        public ProjectEditorToggleItem createFromParcel(Parcel in) {
            return new ProjectEditorToggleItem(in);
        }

        @Override
        public ProjectEditorToggleItem[] newArray(int size) {
            return new ProjectEditorToggleItem[size];
        }
    };

    public boolean toggled;
    protected CharSequence label;

    protected int extraA;
    protected int extraB;
    protected int extraC;
    protected int extraD;

    protected CompoundButton.OnCheckedChangeListener checkedChangeListener;

    @Override
    public void recycle() {
        if (isAttached()) {
            // Without this copy a tap on the switch would be lost on view reuse, because this
            // class otherwise changes toggled only in fillParams and the Parcel constructor.
            toggled = viewHolder.viewToggle.isChecked();
        }
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        // Checked once, so each key always updates the field and touches the switch only when a
        // view holder is bound.
        boolean recordChecked = isAttached();
        if (params.containsKey("action_listener")) {
            checkedChangeListener = (CompoundButton.OnCheckedChangeListener) params.get("action_listener");
            if (recordChecked) {
                viewHolder.viewToggle.setOnCheckedChangeListener(checkedChangeListener);
            }
        }
        if (params.containsKey("toggle")) {
            toggled = (Boolean) params.get("toggle");
            if (recordChecked) {
                // The listener is attached before setChecked, so if the state really changes the
                // newly supplied listener is told about it; setting the state it already has
                // notifies no one.
                viewHolder.viewToggle.setOnCheckedChangeListener(checkedChangeListener);
                viewHolder.viewToggle.setChecked(toggled);
            }
        }
    }

    protected ProjectEditorToggleItem(Parcel in) {
        super(in);
        // Stored as an int, 1 for true; any other value reads back as false.
        toggled = in.readInt() == 1;
        label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        extraA = in.readInt();
        extraB = in.readInt();
        extraC = in.readInt();
        extraD = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(toggled ? 1 : 0);
        TextUtils.writeToParcel(label, dest, flags);
        dest.writeInt(extraA);
        dest.writeInt(extraB);
        dest.writeInt(extraC);
        dest.writeInt(extraD);
    }
}
