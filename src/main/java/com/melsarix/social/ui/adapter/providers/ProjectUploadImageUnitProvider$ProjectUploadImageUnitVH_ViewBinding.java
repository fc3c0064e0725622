/*
 * Binds the two views of a single image cell to the unit holder and clears them again. The image
 * view is cast to UploadUnitImageView, while the add area stays a plain View, and both lookups
 * fail when their id is missing. unbind nulls both fields and target, and it throws if called a
 * second time.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.project.love.UploadUnitImageView;

public class ProjectUploadImageUnitProvider$ProjectUploadImageUnitVH_ViewBinding<T extends ProjectUploadImageUnitProvider.ProjectUploadImageUnitVH> implements Unbinder {
    protected T target;

    public ProjectUploadImageUnitProvider$ProjectUploadImageUnitVH_ViewBinding(T target, View source) {
        this.target = target;

        target.uuivImage = Utils.findRequiredViewAsType(source, R.id.uuiv_image, "field 'uuivImage'", UploadUnitImageView.class);
        target.llUnitImageAdd = Utils.findRequiredView(source, R.id.ll_unit_image_add, "field 'llUnitImageAdd'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.uuivImage = null;
        target.llUnitImageAdd = null;

        this.target = null;
    }
}
