/*
 * Shows a ProjectEditorInitiatorModel. The constructor inflates project_editor_initiator from an
 * Activity, binds its views and gives the pictures list a three-column grid; bind sets the
 * divider, the picker's adapter and the sample click listener.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

public class ProjectEditorInitiatorViewHolder extends ProjectEditorViewHolder<ProjectEditorInitiatorModel> {

    /**
     * bind never writes the model's name, identity or telephone number into these fields; the
     * model reads them back in its release method.
     */
    @BindView(R.id.name)
    EditText edtName;
    @BindView(R.id.identity)
    EditText edtIdentity;
    @BindView(R.id.tel)
    EditText edtTel;
    @BindView(R.id.sample)
    ImageView imgSample;
    
    @BindView(R.id.pictures)
    RecyclerView containerPictures;
    
    // Divider
    @BindView(R.id.divider)
    View divider;

    public ProjectEditorInitiatorViewHolder(Activity activity) {
        super(View.inflate(activity, R.layout.project_editor_initiator, null));
        ButterKnife.bind(this, itemView);

        // The picture grid always has three columns; this holder never changes the count.
        containerPictures.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
    }

    @Override
    protected void bind(ProjectEditorInitiatorModel model, int position, ProjectEditorAdapter adapters) {
        super.bind(model, position, adapters);

        divider.setVisibility(model.dividerVisibility);

        // Pictures
        containerPictures.setAdapter(model.controller.getAdapter());

        // Sample
        imgSample.setOnClickListener(model.sampleClickListener);
    }
}
