/*
 * Inflates the spacer row, and on each bind gives it full width at the model's height, paints its
 * background with the model's colour, and shows or hides its divider.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

public class ProjectEditorGapViewHolder extends ProjectEditorViewHolder<ProjectEditorGapModel> {

    @BindView(R.id.divider)
    View divider;

    public ProjectEditorGapViewHolder(Context context) {
        super(View.inflate(context, R.layout.project_editor_gap, null));
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void bind(ProjectEditorGapModel data, int position, ProjectEditorAdapter adapter) {
        super.bind(data, position, adapter);
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, data.height);
        // The colour is used as a packed ARGB int, not a resource id, because setBackgroundColor
        // takes the colour value itself.
        itemView.setBackgroundColor(data.color);
        divider.setVisibility(data.dividerVisibility);
    }
}
