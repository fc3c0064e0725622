/*
 * Shows an IdentitySampleModel in the upload-picture cell as a static sample: the progress and
 * delete controls are hidden, the caption is shown, and the first sample resource is displayed
 * with the model's listener on the picture.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.special;

import android.app.Activity;
import android.view.View;

import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.viewholder.upload.UploadPictureUnitViewHolder;

public class IdentitySampleViewHolder extends UploadPictureUnitViewHolder<IdentitySampleModel> {

    //lifecycle
    //------------------------------------------

    public IdentitySampleViewHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected void bind(IdentitySampleModel model, int position, ProjectEditorAdapter adapter) {
        viewProgress.setVisibility(View.GONE);
        imgDelete.setVisibility(View.GONE);
        txtText.setText(model.text);
        txtText.setVisibility(View.VISIBLE);
        // Only the first id is displayed; a null array gives resource 0, which leaves the picture
        // empty.
        imgPicture.setImageResource(model.sampleResIds != null ? model.sampleResIds[0] : 0);
        imgPicture.setOnClickListener(model.clickListener);
    }

}
