/*
 * Shows one identity-verification entry. The constructor inflates the layout, binds its views and
 * sets a three-column grid for the pictures. bind copies the model's label, colour and divider
 * visibility onto the views, hooks the sample image to the model's click listener and shows the
 * picker's adapter.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.verify;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

public class VerifyIdentityViewHolder extends ProjectEditorViewHolder<VerifyIdentityModel> {

    @BindView(R.id.label)
    TextView txtLabel;
    @BindView(R.id.pictures)
    RecyclerView containerPictures;
    @BindView(R.id.sample)
    ImageView imgSample;
    @BindView(R.id.divider)
    View divider;

    public VerifyIdentityViewHolder(Activity activity) {
        super(View.inflate(activity, R.layout.project_editor_verify_identity, null));
        ButterKnife.bind(this, itemView);
        containerPictures.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
    }

    @Override
    protected void bind(VerifyIdentityModel data, int position, ProjectEditorAdapter adapter) {
        super.bind(data, position, adapter);
        txtLabel.setText(data.label);
        txtLabel.setTextColor(data.labelColor);
        divider.setVisibility(data.dividerVisibility);
        imgSample.setOnClickListener(data.sampleClickListener);
        // imagePresenter is set in the model's fillParams, which must run before this bind.
        containerPictures.setAdapter(data.imagePresenter.getAdapter());
    }
}
