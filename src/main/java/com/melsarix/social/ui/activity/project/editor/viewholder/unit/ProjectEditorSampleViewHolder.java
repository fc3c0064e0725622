/*
 * Inflates the sample unit layout and binds its picture and text views. Each bind copies the
 * model's text and first image into them and hands picture taps to the model's own listener.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;

public class ProjectEditorSampleViewHolder extends ProjectEditorUnitViewHolder<ProjectEditorSampleModel> {

    @BindView(R.id.picture)
    protected ImageView imgPicture;

    @BindView(R.id.text)
    protected TextView txtText;

    public ProjectEditorSampleViewHolder(Context context) {
        // Inflated with no parent, so the root's layout params come from the list later.
        // ButterKnife binds only after super has stored itemView.
        super(View.inflate(context, R.layout.project_editor_sample_unit, null));
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void bind(ProjectEditorSampleModel model, int adapterPosition, ProjectEditorAdapter adapter) {
        super.bind(model, adapterPosition, adapter);
        txtText.setText(model.text);
        txtText.setVisibility(View.VISIBLE);
        // When the model has no ids, resource 0 clears whatever image a recycled holder showed.
        imgPicture.setImageResource(model.imageResIds != null ? model.imageResIds[0] : 0);
        imgPicture.setOnClickListener(model.onPictureClick);
    }
}
