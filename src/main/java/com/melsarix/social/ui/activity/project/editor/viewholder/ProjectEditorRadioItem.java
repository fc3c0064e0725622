/*
 * Holds the state of a single-choice radio row in the project editor: a label, parallel arrays of
 * option ids, values and labels, a layout mode and the checked id. fillParams takes the label, an
 * external listener and the checked id from a map, and pushes the label and selection straight
 * into the bound view holder when one is attached. recycle pulls the live selection back out of
 * the RadioGroup before the view is reused, and the internal checked-change listener keeps
 * checkedId in step with user taps. All fields travel through a Parcel after the base class's own
 * data, read in exactly the order they are written.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.melsarix.social.ui.activity.project.editor.base.EditorItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

/**
 * 项目发起编辑Item，单选框元素
 */

public class ProjectEditorRadioItem extends EditorItem<ProjectEditorRadioViewHolder> {

    public static final Parcelable.Creator<ProjectEditorRadioItem> CREATOR = new Parcelable.Creator<ProjectEditorRadioItem>() {
        @Override
        public ProjectEditorRadioItem createFromParcel(Parcel in) {
            return new ProjectEditorRadioItem(in);
        }

        @Override
        public ProjectEditorRadioItem[] newArray(int size) {
            return new ProjectEditorRadioItem[size];
        }
    };

    protected CharSequence label;
    protected int[] ids;
    protected int[] values;
    protected CharSequence[] labels;
    protected int layoutMode;

    public int checkedId;
    protected RadioGroup.OnCheckedChangeListener checkedListener;

    /**
     * Every selection is stored in checkedId before it is forwarded, so recycle and writeToParcel
     * see the user's choice even when no external listener was supplied; the tap is then reported
     * to the Sensors Data analytics helper.
     */
    final RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        @SensorsDataInstrumented
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            ProjectEditorRadioItem.this.checkedId = checkedId;
            if (null != checkedListener) {
                checkedListener.onCheckedChanged(group, checkedId);
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        }
    };

    @Override
    public void recycle() {
        if (isAttached()) {
            // Copies the group's live selection so it survives view reuse; when detached,
            // checkedId already holds the last known value. getCheckedRadioButtonId gives -1 when
            // no button is checked.
            checkedId = viewHolder.containerRadio.getCheckedRadioButtonId();
        }
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        // Checked once, so each key below always updates the field but touches the view only when
        // a view holder is bound.
        boolean recordChecked = isAttached();
        if (params.containsKey("label")) {
            label = (CharSequence) params.get("label");
            if (recordChecked) {
                viewHolder.txtLabel.setText(label);
            }
        }
        if (params.containsKey("listener")) {
            checkedListener = (RadioGroup.OnCheckedChangeListener) params.get("listener");
        }
        if (params.containsKey("checked")) {
            // A missing key leaves checkedId as it was; a key present with a null value makes the
            // Integer unboxing throw NullPointerException.
            checkedId = (Integer) params.get("checked");
            if (recordChecked) {
                viewHolder.containerRadio.check(checkedId);
            }
        }
    }

    protected ProjectEditorRadioItem(Parcel in) {
        super(in);
        // Read order must mirror writeToParcel: checkedId, label, shared length, ids, values, each
        // option label, then layoutMode.
        checkedId = in.readInt();
        label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        // One length sizes all three arrays; for example, a written length of 3 reads three ids,
        // three values and three labels. readIntArray also expects the length stored by
        // writeIntArray to match the array it fills.
        int len = in.readInt();
        ids = new int[len];
        in.readIntArray(ids);
        values = new int[len];
        in.readIntArray(values);
        labels = TextUtils.CHAR_SEQUENCE_CREATOR.newArray(len);
        for (int i = 0; i < labels.length; i++) {
            labels[i] = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        }
        layoutMode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(checkedId);
        TextUtils.writeToParcel(label, dest, flags);
        // Only ids.length is written here and reused on read for values and labels, so the three
        // arrays are expected to be the same length.
        dest.writeInt(ids.length);
        dest.writeIntArray(ids);
        dest.writeIntArray(values);
        for (int i = 0; i < labels.length; i++) {
            TextUtils.writeToParcel(labels[i], dest, flags);
        }
        dest.writeInt(layoutMode);
    }

}
