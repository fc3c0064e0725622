/*
 * Shows a ProjectEditorOneButtonModel as one button above a divider, copying the model's layout,
 * text, background, icon and click listener into the views on each bind.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

public class ProjectEditorOneButtonViewHolder extends ProjectEditorViewHolder<ProjectEditorOneButtonModel> {

    @BindView(R.id.action)
    Button btnAction;
    @BindView(R.id.divider)
    View divider;

    public ProjectEditorOneButtonViewHolder(Activity context) {
        super(View.inflate(context, R.layout.project_editor_one_button, null));
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void bind(ProjectEditorOneButtonModel model, int position, ProjectEditorAdapter adapter) {
        super.bind(model, position, adapter);

        FrameLayout.LayoutParams params=(FrameLayout.LayoutParams) btnAction.getLayoutParams();
        // The same gravity value places the button in its FrameLayout parent and aligns the text
        // inside it. The layout params are rewritten and laid out again on every bind.
        params.gravity=model.gravity;
        params.width=model.width;
        btnAction.requestLayout();
        btnAction.setTextColor(model.textColor);
        btnAction.setText(model.text);
        btnAction.setGravity(model.gravity);
        btnAction.setBackgroundResource(model.backgroundRes);
        // A resource id of 0 clears the left icon; the other three sides are always cleared.
        btnAction.setCompoundDrawablesWithIntrinsicBounds(model.drawableLeft,0,0,0);
        btnAction.setOnClickListener(model.actionListener);
        // The tag holds the bound model, so a click listener can get it through getTag on the
        // clicked view.
        btnAction.setTag(model);

        divider.setVisibility(model.dividerVisibility);
    }
}
