/*
 * Connects ProjectUploadImageUnitVH's two @Bind fields to the views with ids uuiv_image and
 * ll_unit_image_add in the holder's item view, and clears them again in unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.project.love.UploadUnitImageView;

public class ProjectUploadImageUnitProvider$ProjectUploadImageUnitVH$$ViewBinder<T extends ProjectUploadImageUnitProvider.ProjectUploadImageUnitVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field name if the id is missing. castView then
        // checks that the view really is an UploadUnitImageView.
        target.uuivImage = (UploadUnitImageView) finder.castView((View) finder.findRequiredView(source, R.id.uuiv_image, "field 'uuivImage'"), R.id.uuiv_image, "field 'uuivImage'");
        target.llUnitImageAdd = (View) finder.findRequiredView(source, R.id.ll_unit_image_add, "field 'llUnitImageAdd'");
    }

    @Override
    public void unbind(T target) {
        target.uuivImage = null;
        // After this, the holder's listeners can no longer reach either view.
        target.llUnitImageAdd = null;
    }
}
