/*
 * Holds the state of one toggle row: a checked flag, the label styling and the listener for switch
 * changes. fillParams takes new values from a keyed map and, when a view holder is attached,
 * pushes them to the switch at once. release copies the switch state back before the view goes
 * away. The constructor and writeToParcel handle the same fields in the same order after the base
 * class data, and the listener is not parceled.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;

import java.util.Map;

/**
 * ProjectBasicEditor 类型 - toggle.
 */
public class ProjectEditorToggleModel extends ProjectEditorBaseModel<ProjectEditorToggleViewHolder> {

    public static final Parcelable.Creator<ProjectEditorToggleModel> CREATOR = new Parcelable.Creator<ProjectEditorToggleModel>() {
        @Override
        public ProjectEditorToggleModel createFromParcel(Parcel source) {
            return new ProjectEditorToggleModel(source);
        }

        @Override
        public ProjectEditorToggleModel[] newArray(int size) {
            return new ProjectEditorToggleModel[size];
        }
    };
    public boolean checked;
    protected CompoundButton.OnCheckedChangeListener checkedListener;
    protected CharSequence label;
    protected int labelColor;
    protected int labelDrawable;
    protected int labelPadding;
    protected int dividerVisibility;

    protected ProjectEditorToggleModel(Parcel in) {
        super(in);

        // The boolean travels as an int: 1 means checked, and any other value means unchecked.
        this.checked = in.readInt() == 1;
        // Reading the label through CHAR_SEQUENCE_CREATOR keeps any styling spans that were
        // written with it.
        this.label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.labelColor = in.readInt();
        this.labelDrawable = in.readInt();
        this.labelPadding = in.readInt();
        this.dividerVisibility = in.readInt();
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);

        final boolean isAttached = isAttached();

        // A listener from the map replaces the stored one and, if the model is attached, the one
        // on the switch too.
        if (params.containsKey("action_listener")) {
            checkedListener = (CompoundButton.OnCheckedChangeListener) params.get("action_listener");
            if (isAttached) {
                viewHolder.viewToggle.setOnCheckedChangeListener(checkedListener);
            }
        }
        if (params.containsKey("toggle")) {
            // The cast unboxes the value, so a null or non-Boolean value under "toggle" throws.
            this.checked = (boolean) params.get("toggle");

            if (isAttached) {
                // The current listener is set again before setChecked, so it is the listener that
                // receives the resulting change.
                viewHolder.viewToggle.setOnCheckedChangeListener(checkedListener);
                viewHolder.viewToggle.setChecked(this.checked);
            }
        }
    }

    @Override
    public void release() {
        // Without this copy, taps made on the switch since binding would be lost when the model is
        // parceled or rebound.
        if (isAttached()) {
            checked = viewHolder.viewToggle.isChecked();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(this.checked ? 1 : 0);
        TextUtils.writeToParcel(this.label, dest, flags);
        dest.writeInt(this.labelColor);
        dest.writeInt(this.labelDrawable);
        dest.writeInt(this.labelPadding);
        dest.writeInt(this.dividerVisibility);
    }
}
