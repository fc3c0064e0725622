/*
 * Shows a ProjectEditorActionTextModel as one row: a label, an editable field, an action text with
 * an optional left drawable, and a divider. bind copies every display field from the model onto
 * the views each time the adapter binds the row. The model's fillParams may also update these same
 * views directly between binds.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.app.Activity;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

public class ProjectEditorActionTextViewHolder extends ProjectEditorViewHolder<ProjectEditorActionTextModel> {
    @BindView(R.id.label)
    TextView txtLabel;
    @BindView(R.id.content)
    EditText edtContent;
    @BindView(R.id.action)
    TextView txtAction;
    @BindView(R.id.divider)
    View divider;

    public ProjectEditorActionTextViewHolder(Activity activity) {
        super(View.inflate(activity, R.layout.project_editor_action_text, null));
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void setSize() {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, itemView.getResources().getDimensionPixelSize(R.dimen.project_basic_editor_item_height));
    }

    @Override
    protected void bind(ProjectEditorActionTextModel model, int position, ProjectEditorAdapter adapter) {
        super.bind(model, position, adapter);
        txtLabel.setText(model.label);
        edtContent.setTextColor(model.textColor);
        edtContent.setText(model.text);
        edtContent.setHint(model.hint);
        edtContent.setEnabled(model.enabled);
        // A maxLength of 0 or below becomes Integer.MAX_VALUE, so 0 means no limit, while 20 caps
        // input at 20 characters. The filter array is replaced on every bind, so a reused holder
        // does not keep the previous row's limit.
        edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(model.maxLength <= 0 ? Integer.MAX_VALUE : model.maxLength)});
        txtAction.setText(model.actionText);
        txtAction.setTextColor(model.actionTextColor);
        // The action drawable sits on the left side; 0 shows none.
        txtAction.setCompoundDrawablesWithIntrinsicBounds(model.actionDrawable, 0, 0, 0);
        txtAction.setOnClickListener(model.actionListener);
        divider.setVisibility(model.dividerVisibility);
    }
}
