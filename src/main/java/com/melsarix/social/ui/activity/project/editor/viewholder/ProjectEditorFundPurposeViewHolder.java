/*
 * Inflates the fund purpose row and shows the model's pictures in a three-column grid. The grid's
 * adapter comes from the model's PhotoPicker, so the picker displays and manages the images. bind
 * only hooks that adapter in and sets the divider.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

public class ProjectEditorFundPurposeViewHolder extends ProjectEditorViewHolder<ProjectEditorFundPurposeModel> {

    @BindView(R.id.label)
    TextView txtLabel;

    @BindView(R.id.explain)
    TextView txtExplain;

    @BindView(R.id.pictures)
    RecyclerView containerPictures;

    @BindView(R.id.divider)
    View divider;

    public ProjectEditorFundPurposeViewHolder(Activity activity) {
        super(View.inflate(activity, R.layout.project_editor_fund_purpose, null));
        ButterKnife.bind(this, itemView);
        // The layout manager is set once when the holder is built, since a RecyclerView needs one
        // before it can lay out items and it does not change from model to model.
        containerPictures.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
    }

    @Override
    protected void bind(ProjectEditorFundPurposeModel data, int position, ProjectEditorAdapter adapter) {
        super.bind(data, position, adapter);
        divider.setVisibility(data.dividerVisibility);
        // fillParams must already have run on the model, because that is where imageHelper is
        // created.
        containerPictures.setAdapter(data.imageHelper.getAdapter());
    }
}
