/*
 * Shows a PickHospitalModel as one row: a label, a tappable text holding the chosen hospital's
 * name, and a divider. It inflates the same clickable-label layout that the plain clickable-label
 * row uses. bind copies the model's fields onto the views each time the adapter rebinds, including
 * right after a hospital is picked.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

public class PickHospitalViewHolder extends ProjectEditorViewHolder<PickHospitalModel> {
    @BindView(R.id.label)
    TextView txtLabel;
    @BindView(R.id.content)
    TextView txtContent;
    @BindView(R.id.divider)
    View divider;

    public PickHospitalViewHolder(Activity activity) {
        super(View.inflate(activity, R.layout.project_editor_clickable_label_text, null));
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void setSize() {
        // The row fills the full width, and its height comes from the shared item-height
        // dimension.
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, itemView.getResources().getDimensionPixelSize(R.dimen.project_basic_editor_item_height));
    }

    @Override
    protected void bind(PickHospitalModel model, int position, ProjectEditorAdapter adapter) {
        super.bind(model, position, adapter);
        txtLabel.setText(model.label);
        txtContent.setTextColor(model.textColor);
        // With no hospital the text is cleared, which lets the hint show.
        txtContent.setText(model.hospital == null ? null : model.hospital.name);
        txtContent.setHint(model.hint);
        // A drawableEnd of 0 shows no end drawable.
        txtContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, model.drawableEnd, 0);
        // Taps on the content go to the model's RegionHospitalSelector.
        txtContent.setOnClickListener(model.hospitalClickHelper);
        divider.setVisibility(model.dividerVisibility);
    }
}
