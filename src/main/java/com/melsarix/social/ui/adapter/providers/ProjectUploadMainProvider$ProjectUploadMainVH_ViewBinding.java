/*
 * Binds the eight views of the single-image upload holder by looking each one up by id in the
 * inflated row and casting it to its field's type, then sets them back to null on unbind. The
 * constructor must run before the holder uses any of these fields, and unbind may run only once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.project.love.UploadImageView;

public class ProjectUploadMainProvider$ProjectUploadMainVH_ViewBinding<T extends ProjectUploadMainProvider.ProjectUploadMainVH> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType throws, naming the field from its string argument, when an id is
     * missing from source or the view is not of the given type, such as UploadImageView for
     * uiv_image.
     */
    public ProjectUploadMainProvider$ProjectUploadMainVH_ViewBinding(T target, View source) {
        this.target = target;

        target.uivImage = Utils.findRequiredViewAsType(source, R.id.uiv_image, "field 'uivImage'", UploadImageView.class);
        target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
        target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
        target.tvProjectEditAsy = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
        target.tvProjectEditSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_subtitle, "field 'tvProjectEditSubTitle'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'llTitle'", LinearLayout.class);
        target.tvTipTop = Utils.findRequiredViewAsType(source, R.id.tv_tip_top, "field 'tvTipTop'", TextView.class);
        target.tvTipBottom = Utils.findRequiredViewAsType(source, R.id.tv_tip_bottom, "field 'tvTipBottom'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local and set to null at the end, so a second call sees null and
        // throws instead of clearing the fields again.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.uivImage = null;
        target.ivProjectEditIcon = null;
        target.tvProjectEditLabel = null;
        target.tvProjectEditAsy = null;
        target.tvProjectEditSubTitle = null;
        target.llTitle = null;
        target.tvTipTop = null;
        target.tvTipBottom = null;

        this.target = null;
    }
}
