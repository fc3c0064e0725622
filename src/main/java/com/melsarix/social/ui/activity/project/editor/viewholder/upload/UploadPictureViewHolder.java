/*
 * Shows a picture section made of a label, an explanation, a divider and a three-column grid whose
 * adapter is the model's units, so each slot in the grid is drawn by its own
 * UploadPictureUnitViewHolder. bind copies the model's fields into these views and hides the label
 * or explanation when its text is empty.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.upload;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

public class UploadPictureViewHolder extends ProjectEditorViewHolder<UploadPictureModel> {

    @BindView(R.id.label)
    TextView txtLabel;
    @BindView(R.id.explain)
    TextView txtExplain;
    @BindView(R.id.pictures)
    RecyclerView containerPictures;
    @BindView(R.id.divider)
    View divider;

    public UploadPictureViewHolder(Activity context) {
        super(View.inflate(context, R.layout.upload_picture, null));

        ButterKnife.bind(this, itemView);

        // Three columns: seven slots fill three rows, the last holding one slot.
        containerPictures.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));

        // Lets links inside the explanation text be tapped.
        txtExplain.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void bind(UploadPictureModel model, int position, ProjectEditorAdapter adapter) {
        super.bind(model, position, adapter);

        txtLabel.setText(model.labelText);
        txtLabel.setTextColor(model.labelColor);
        txtLabel.setVisibility(TextUtils.isEmpty(model.labelText) ? View.GONE : View.VISIBLE);

        txtExplain.setText(model.explainText);
        txtExplain.setVisibility(TextUtils.isEmpty(model.explainText) ? View.GONE : View.VISIBLE);

        divider.setVisibility(model.dividerVisibility);

        // The adapter is set on every bind, so the grid always shows the slots of the model bound
        // most recently.
        containerPictures.setAdapter(model.units);

    }

}
