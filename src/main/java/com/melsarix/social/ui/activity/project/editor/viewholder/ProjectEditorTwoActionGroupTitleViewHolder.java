/*
 * Shows a two-action group header model. The row takes the model's background color; the title and
 * both action labels take their text, color, padding and start drawable; and each action is wired
 * to its own listener. setSize fixes the row at full width and at the group title height from
 * resources.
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

/**
 * 编辑项目-两个action的Group Title 显示布局.
 */
public class ProjectEditorTwoActionGroupTitleViewHolder extends ProjectEditorViewHolder<ProjectEditorTwoActionGroupTitleModel> {

    /**
     * The title id comes from a different R class than the other three views, so the inflated
     * layout must contain a view with that id.
     */
    @BindView(com.huawei.ads.R.id.title)
    TextView txtTitle;
    @BindView(R.id.action1)
    TextView txtAction1;
    @BindView(R.id.action2)
    TextView txtAction2;
    @BindView(R.id.divider)
    View divider;

    public ProjectEditorTwoActionGroupTitleViewHolder(Context context) {
        super(View.inflate(context, R.layout.project_editor_two_action_group_title, null));
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void setSize() {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT
                , itemView.getResources().getDimensionPixelSize(R.dimen.project_basic_editor_group_title_height));
    }

    @Override
    protected void bind(ProjectEditorTwoActionGroupTitleModel model, int index, ProjectEditorAdapter adapter) {
        super.bind(model, index, adapter);

        itemView.setBackgroundColor(model.backgroundColor);

        txtTitle.setText(model.title);
        txtTitle.setTextColor(model.titleColor);
        txtTitle.setCompoundDrawablePadding(model.titlePadding);
        // A zero titleDrawable clears any start drawable left by a previous bind.
        txtTitle.setCompoundDrawablesWithIntrinsicBounds(model.titleDrawable, 0, 0, 0);

        txtAction1.setText(model.action1Text);
        txtAction1.setTextColor(model.action1Color);
        txtAction1.setCompoundDrawablePadding(model.action1Padding);
        txtAction1.setCompoundDrawablesWithIntrinsicBounds(model.action1Drawable, 0, 0, 0);
        // A null listener removes the previous one, but the action stays clickable.
        txtAction1.setOnClickListener(model.action1Listener);
        // With the model as its tag, one listener can serve many header rows and still tell them
        // apart.
        txtAction1.setTag(model);

        txtAction2.setText(model.action2Text);
        txtAction2.setTextColor(model.action2Color);
        txtAction2.setCompoundDrawablePadding(model.action2Padding);
        txtAction2.setCompoundDrawablesWithIntrinsicBounds(model.action2Drawable, 0, 0, 0);
        txtAction2.setOnClickListener(model.action2Listener);
        txtAction2.setTag(model);

        // The divider visibility comes straight from the model's View constant.
        divider.setVisibility(model.dividerVisibility);
    }
}
