/*
 * Shows a ProjectEditorGroupTitleModel as a full-width bar with a fixed height. The constructor
 * inflates project_editor_group_title and binds its views, and bind copies every model field onto
 * them without hiding anything.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

public class ProjectEditorGroupTitleViewHolder extends ProjectEditorViewHolder<ProjectEditorGroupTitleModel> {

    /**
     * This id comes from a different R class than the other two views, so the layout must contain
     * a view with that id.
     */
    @BindView(com.huawei.ads.R.id.title)
    TextView txtTitle;
    @BindView(R.id.action)
    TextView txtAction;
    @BindView(R.id.divider)
    View divider;

    public ProjectEditorGroupTitleViewHolder(Context context) {
        super(View.inflate(context, R.layout.project_editor_group_title, null));
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void setSize() {
        // The width matches the parent and the height comes from a dimension resource, in pixels.
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, itemView.getResources().getDimensionPixelSize(R.dimen.project_basic_editor_group_title_height));
    }

    @Override
    protected void bind(ProjectEditorGroupTitleModel model, int position, ProjectEditorAdapter adapters) {
        super.bind(model, position, adapters);
        itemView.setBackgroundColor(model.backgroundColor);
        
        txtTitle.setText(model.title);
        txtTitle.setTextColor(model.titleColor);
        txtTitle.setCompoundDrawablePadding(model.titlePadding);
        txtTitle.setCompoundDrawablesWithIntrinsicBounds(model.titleIcon, 0, 0, 0);
        
        txtAction.setText(model.actionText);
        txtAction.setTextColor(model.actionColor);
        txtAction.setCompoundDrawablePadding(model.actionPadding);
        txtAction.setCompoundDrawablesWithIntrinsicBounds(model.actionIcon, 0, 0, 0);
        txtAction.setOnClickListener(model.actionListener);
        // The model is stored as the tag so the click listener can find which title was tapped.
        txtAction.setTag(model);

        divider.setVisibility(model.dividerVisibility);
    }
}
