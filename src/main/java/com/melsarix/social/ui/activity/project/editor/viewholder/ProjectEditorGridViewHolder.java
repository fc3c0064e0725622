/*
 * Shows a ProjectEditorGridModel. The constructor inflates project_editor_grid, binds its views
 * with ButterKnife and sets up a three-column grid; bind copies the model's fields onto those
 * views, hides the label, action and explanation when they have nothing to show, and attaches the
 * model's unit adapter to the grid.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

public class ProjectEditorGridViewHolder extends ProjectEditorViewHolder<ProjectEditorGridModel> {

    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.label)
    TextView txtLabel;
    @BindView(R.id.action)
    TextView txtAction;
    @BindView(R.id.explain)
    TextView txtExplain;
    @BindView(R.id.container)
    RecyclerView container;

    /**
     * Kept as a field so bind can change the span count for each model it shows.
     */
    GridLayoutManager layoutManager;

    public ProjectEditorGridViewHolder(Context context) {
        super(View.inflate(context, R.layout.project_editor_grid, null));
        ButterKnife.bind(this, itemView);

        layoutManager = new GridLayoutManager(itemView.getContext(), 3);
        container.setLayoutManager(layoutManager);
        // A null item animator turns off RecyclerView's default add, remove and change animations.
        container.setItemAnimator(null);
    }

    @Override
    protected void bind(ProjectEditorGridModel model, int position, ProjectEditorAdapter adapters) {
        super.bind(model, position, adapters);
        // The span count must be at least 1, because GridLayoutManager rejects smaller values; it
        // is set only when it differs from the current count.
        if (layoutManager.getSpanCount() != model.spanCount) {
            layoutManager.setSpanCount(model.spanCount);
        }
        // The value is used directly as a View visibility constant: VISIBLE, INVISIBLE or GONE.
        divider.setVisibility(model.dividerVisibility);

        // Label
        txtLabel.setText(model.label);
        txtLabel.setTextColor(model.labelColor);
        // An empty or null label hides the label view entirely.
        txtLabel.setVisibility(TextUtils.isEmpty(model.label) ? View.GONE : View.VISIBLE);

        // Action
        if (model.actionIcon == 0 && TextUtils.isEmpty(model.action)) {
            txtAction.setText(null);
            txtAction.setCompoundDrawablePadding(0);
            txtAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            txtAction.setOnClickListener(null);
            txtAction.setClickable(false);
            txtAction.setTag(null);
            txtAction.setVisibility(View.GONE);
        } else {
            txtAction.setText(model.action);
            txtAction.setTextColor(model.actionColor);
            txtAction.setCompoundDrawablePadding(model.actionPadding);
            txtAction.setCompoundDrawablesWithIntrinsicBounds(model.actionIcon, 0, 0, 0);
            txtAction.setOnClickListener(model.actionListener);
            // The model is stored as the tag so that a listener shared by many rows can find the
            // clicked model through v.getTag().
            txtAction.setTag(model);
            txtAction.setVisibility(View.VISIBLE);
        }

        // After the explanation is set, the model's own unitAdapter is attached to the grid, so
        // each bind replaces any adapter left from an earlier model.
        txtExplain.setText(model.explain);
        txtExplain.setVisibility(TextUtils.isEmpty(model.explain) ? View.GONE : View.VISIBLE);

        // Container
        container.setAdapter(model.unitAdapter);
    }
}
