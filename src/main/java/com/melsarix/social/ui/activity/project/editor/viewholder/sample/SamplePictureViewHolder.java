/*
 * Shows a sample-picture item as a static tile. The upload progress and delete controls of the
 * shared upload layout are hidden, the caption is shown, and the first resource id supplies the
 * image.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.sample;

import android.app.Activity;
import android.view.View;

import com.melsarix.social.ui.activity.project.editor.base.EditorItemAdapter;
import com.melsarix.social.ui.activity.project.editor.viewholder.upload.UploadPictureUnitViewHolder;

public class SamplePictureViewHolder extends UploadPictureUnitViewHolder<SamplePictureItem> {

    public SamplePictureViewHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected void bind(SamplePictureItem item, int position, EditorItemAdapter adapter) {
        viewProgress.setVisibility(View.GONE);
        imgDelete.setVisibility(View.GONE);
        txtText.setText(item.text);
        txtText.setVisibility(View.VISIBLE);
        // When resIds is null, 0 is passed in place of a resource id, and only the first id is
        // ever shown.
        imgPicture.setImageResource(item.resIds != null ? item.resIds[0] : 0);
        imgPicture.setOnClickListener(item.clickListener);
    }

}
