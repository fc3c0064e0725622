/*
 * Shows a ProjectEditorAddPictureUnitModel as a single image. The constructor inflates the
 * add-picture layout and binds its picture view, and bind sets the model's icon and click
 * listener, which opens the photo picker from the model's host.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;

public class ProjectEditorAddPictureUnitViewHolder extends ProjectEditorUnitViewHolder<ProjectEditorAddPictureUnitModel> {

    //data
    //------------------------------------------

    @BindView(R.id.picture)
    ImageView imgPicture;

    //lifecycle
    //------------------------------------------

    public ProjectEditorAddPictureUnitViewHolder(Context context) {
        super(View.inflate(context, R.layout.project_editor_add_picture_unit, null));

        ButterKnife.bind(this, this.itemView);
    }

    @Override
    protected void bind(ProjectEditorAddPictureUnitModel model, int position, ProjectEditorAdapter adapter) {
        // Runs the base binding before the icon and listener are set on the picture view.
        super.bind(model, position, adapter);

        imgPicture.setImageResource(model.imageResId);
        imgPicture.setOnClickListener(model.clickListener);
    }
}
