/*
 * Shows a ProjectEditorRadioModel as a label, a RadioGroup with two bound radio buttons and a
 * divider, at a fixed row height taken from a dimension resource.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

public class ProjectEditorRadioViewHolder extends ProjectEditorViewHolder<ProjectEditorRadioModel> {
    @BindView(R.id.label)
    TextView txtLabel;
    @BindView(R.id.radio_container)
    RadioGroup containerRadio;
    @BindView(R.id.radio0)
    RadioButton  btnRadio0;
    @BindView(R.id.radio1)
    RadioButton btnRadio1;
    @BindView(R.id.divider)
    View divider;

    public ProjectEditorRadioViewHolder(Context context) {
        super(View.inflate(context, R.layout.project_editor_radio, null));
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void setSize() {
        int height = itemView.getResources().getDimensionPixelSize(R.dimen.project_basic_editor_item_height);
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }


    //仅在选中项与模型不一致时重新选择
    @Override
    protected void bind(ProjectEditorRadioModel model, int position, ProjectEditorAdapter adapter) {
        super.bind(model, position, adapter);

        txtLabel.setText(model.label);
        containerRadio.setTag(model);
        // The listener is swapped before check, so the selection made below is recorded on this
        // model and not on the model the recycled holder showed before. The check also reaches the
        // caller's listener, since checkedListener forwards to it.
        containerRadio.setOnCheckedChangeListener(model.checkedListener);
        if(model.checkedId!=containerRadio.getCheckedRadioButtonId())
            containerRadio.check(model.checkedId);
        // Only indexes 0 and 1 are read, so the model's arrays need at least two entries. A
        // resource id of 0 leaves a button without an icon.
        btnRadio0.setText(model.radioTexts[0]);
        btnRadio0.setCompoundDrawablesWithIntrinsicBounds(model.iconResIds[0],0,0,0);
        btnRadio1.setText(model.radioTexts[1]);
        btnRadio1.setCompoundDrawablesWithIntrinsicBounds(model.iconResIds[1],0,0,0);
        divider.setVisibility(model.dividerVisibility);
    }
}
