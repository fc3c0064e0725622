/*
 * Shows a ProjectEditorCenterTextModel as one row of text with an optional left drawable, a
 * background colour and a divider. bind applies the model's fields each time the row is bound. The
 * row height comes from the group-title dimension rather than the item-height one.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

public class ProjectEditorCenterTextViewHolder extends ProjectEditorViewHolder<ProjectEditorCenterTextModel> {
    @BindView(R.id.text)
    TextView txtText;
    @BindView(R.id.divider)
    View divider;

    public ProjectEditorCenterTextViewHolder(Activity activity) {
        super(View.inflate(activity, R.layout.project_editor_center_text, null));
        ButterKnife.bind(this, itemView);
        // Set once in the constructor, so that clickable spans inside any later bound text respond
        // to taps.
        txtText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void setSize() {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, itemView.getResources().getDimensionPixelSize(R.dimen.project_basic_editor_group_title_height));
    }

    @Override
    protected void bind(ProjectEditorCenterTextModel model, int position, ProjectEditorAdapter adapter) {
        super.bind(model, position, adapter);
        itemView.setBackgroundColor(model.backgroundColor);
        txtText.setText(model.text);
        txtText.setTextColor(model.textColor);
        txtText.setCompoundDrawablePadding(model.drawablePadding);
        // A drawableStart of 0 shows no drawable, and the padding set just before this only
        // matters when a drawable is present.
        txtText.setCompoundDrawablesWithIntrinsicBounds(model.drawableStart, 0, 0, 0);
        divider.setVisibility(model.dividerVisibility);
    }
}
