/*
 * Holds the state for a labelled radio row of the project editor and keeps checkedId in step with
 * the RadioGroup in ProjectEditorRadioViewHolder. The holder installs checkedListener on the
 * group, so every selection change, whether by the user or by a call to check, is recorded in
 * checkedId before the caller's listener from fillParams hears of it. release reads the selection
 * one more time. writeToParcel and the Parcel constructor carry the id, label, icons, values and
 * texts, but not the listeners.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;

import java.util.Map;

public class ProjectEditorRadioModel extends ProjectEditorBaseModel<ProjectEditorRadioViewHolder> {
    protected CharSequence label;
    protected RadioGroup.OnCheckedChangeListener checkedChangeListener;
    protected int[] iconResIds;
    protected int[] radioValues;
    protected CharSequence[] radioTexts;
    protected int dividerVisibility;

    public int checkedId;

    /**
     * One instance per model. Each bind installs it again, so a recycled group reports to
     * whichever model it shows now.
     */
    final RadioGroup.OnCheckedChangeListener checkedListener =new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            ProjectEditorRadioModel.this.checkedId = checkedId;
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(group, checkedId);
            }
        }
    };

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        final boolean isInViewHolder = isAttached();
        if(params.containsKey("label")) {
            label=(CharSequence) params.get("label");
            if(isInViewHolder)
                viewHolder.txtLabel.setText(label);
        }
        if(params.containsKey("listener")) {
            checkedChangeListener=(RadioGroup.OnCheckedChangeListener) params.get("listener");
        }
        if(params.containsKey("checked")) {
            // Unboxes an Integer, so a null value throws NullPointerException. Passing an id of -1
            // to check clears the selection.
            checkedId=(int)params.get("checked");
            if(isInViewHolder)
                viewHolder.containerRadio.check(checkedId);
        }
    }

    @Override
    public void release() {
        if(isAttached())
            checkedId=viewHolder.containerRadio.getCheckedRadioButtonId();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(checkedId);
        TextUtils.writeToParcel(label, dest, flags);
        // The explicit length lets the constructor size all three arrays. radioValues and
        // radioTexts must be as long as iconResIds, because readIntArray rejects a size mismatch
        // and the text loop reads exactly that many entries.
        dest.writeInt(iconResIds.length);
        dest.writeIntArray(iconResIds);
        dest.writeIntArray(radioValues);
        for (int i = 0; i < radioTexts.length; i++) {
            TextUtils.writeToParcel(radioTexts[i], dest, flags);
        }
        dest.writeInt(dividerVisibility);
    }

    protected ProjectEditorRadioModel(Parcel in) {
        super(in);
        checkedId=in.readInt();
        label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        int len=in.readInt();
        iconResIds=new int[len];
        radioValues =new int[len];
        in.readIntArray(iconResIds);
        in.readIntArray(radioValues);
        radioTexts =new CharSequence[len];
        for(int i=0;i<radioTexts.length;i++){
            radioTexts[i] = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        }
        dividerVisibility=in.readInt();
    }

    public static final Parcelable.Creator<ProjectEditorRadioModel> CREATOR = new Parcelable.Creator<ProjectEditorRadioModel>() {
        @Override
        public ProjectEditorRadioModel createFromParcel(Parcel in) {
            return new ProjectEditorRadioModel(in);
        }

        @Override
        public ProjectEditorRadioModel[] newArray(int size) {
            return new ProjectEditorRadioModel[size];
        }
    };
}
