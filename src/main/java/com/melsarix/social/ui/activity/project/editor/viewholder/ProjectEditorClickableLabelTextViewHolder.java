/*
 * Shows a ProjectEditorClickableLabelTextModel as one row: a label, a tappable content text with
 * an optional end drawable, and a divider. bind copies the model's fields onto the views on every
 * bind. The text left in the content view is what the model's release later reads back into
 * content.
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

public class ProjectEditorClickableLabelTextViewHolder extends ProjectEditorViewHolder<ProjectEditorClickableLabelTextModel> {
    @BindView(R.id.label)
    TextView txtLabel;
    @BindView(R.id.content)
    TextView txtContent;
    @BindView(R.id.divider)
    View divider;

    public ProjectEditorClickableLabelTextViewHolder(Activity activity) {
        super(View.inflate(activity, R.layout.project_editor_clickable_label_text, null));
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void setSize() {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, itemView.getResources().getDimensionPixelSize(R.dimen.project_basic_editor_item_height));
    }

    @Override
    protected void bind(ProjectEditorClickableLabelTextModel model, int position, ProjectEditorAdapter adapter) {
        super.bind(model, position, adapter);
        txtLabel.setText(model.label);
        txtContent.setTextColor(model.textColor);
        txtContent.setText(model.content);
        txtContent.setHint(model.hint);
        // Gravity is set on every bind, so a reused holder does not keep another row's alignment.
        txtContent.setGravity(model.gravity);
        // A drawableEnd of 0 shows no end drawable.
        txtContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, model.drawableEnd, 0);
        txtContent.setOnClickListener(model.clickListener);
        divider.setVisibility(model.dividerVisibility);
    }
}
