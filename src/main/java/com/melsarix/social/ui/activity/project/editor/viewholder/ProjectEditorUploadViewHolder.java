/*
 * Shows an upload model as a label, an explanation, a three-column grid of pictures and a divider.
 * The grid's adapter comes from the model's picker.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

/**
 * 编辑项目-上传图片 显示布局.
 */
public class ProjectEditorUploadViewHolder extends ProjectEditorViewHolder<ProjectEditorUploadModel> {

    @BindView(R.id.label)
    TextView txtLabel;
    @BindView(R.id.explain)
    TextView txtExplain;
    @BindView(R.id.pictures)
    RecyclerView containerPictures;
    @BindView(R.id.divider)
    View divider;

    public ProjectEditorUploadViewHolder(Activity context) {
        super(View.inflate(context, R.layout.project_editor_upload, null));
        ButterKnife.bind(this, itemView);
        // The grid layout manager is set once, when the holder is created, rather than on every
        // bind.
        containerPictures.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        // LinkMovementMethod lets link spans in the explanation respond to taps.
        txtExplain.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void bind(ProjectEditorUploadModel model, int index, ProjectEditorAdapter adapter) {
        super.bind(model, index, adapter);

        txtLabel.setText(model.label);
        txtLabel.setTextColor(model.labelColor);
        txtLabel.setVisibility(model.labelVisibility);
        txtExplain.setText(model.explain);
        txtExplain.setVisibility(model.explainVisibility);
        divider.setVisibility(model.dividerVisibility);

        // The grid shows the picker's own adapter, so the model's picker must exist before this
        // bind runs.
        containerPictures.setAdapter(model.uploader.getAdapter());
    }
}
