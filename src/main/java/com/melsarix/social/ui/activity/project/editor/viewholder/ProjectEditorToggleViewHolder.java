/*
 * Shows a toggle model as a row with a label, a switch and a divider, at full width and a fixed
 * height taken from project_basic_editor_item_height.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

/**
 * 编辑项目-toggle 显示布局.
 */
public class ProjectEditorToggleViewHolder extends ProjectEditorViewHolder<ProjectEditorToggleModel> {

    @BindView(R.id.label)
    TextView txtLabel;
    @BindView(R.id.toggle)
    SwitchCompat viewToggle;
    @BindView(R.id.divider)
    View divider;

    public ProjectEditorToggleViewHolder(Context context) {
        super(View.inflate(context, R.layout.project_editor_toggle, null));
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void setSize() {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT
                , itemView.getResources().getDimensionPixelSize(R.dimen.project_basic_editor_item_height));
    }

    @Override
    protected void bind(ProjectEditorToggleModel model, int index, ProjectEditorAdapter adapter) {
        super.bind(model, index, adapter);

        txtLabel.setText(model.label);
        txtLabel.setTextColor(model.labelColor);
        // The label drawable always goes at the start; a value of 0 removes it.
        txtLabel.setCompoundDrawablesWithIntrinsicBounds(model.labelDrawable, 0, 0, 0);
        txtLabel.setCompoundDrawablePadding(model.labelPadding);

        // The model is stored as the tag so the shared listener can find the row behind the
        // switch.
        viewToggle.setTag(model);
        // The listener is swapped in before setChecked. Otherwise, restoring this row's state
        // would fire the previous row's listener; in this order, it fires the model's own listener
        // when the state changes.
        viewToggle.setOnCheckedChangeListener(model.checkedListener);
        viewToggle.setChecked(model.checked);

        divider.setVisibility(model.dividerVisibility);
    }
}
