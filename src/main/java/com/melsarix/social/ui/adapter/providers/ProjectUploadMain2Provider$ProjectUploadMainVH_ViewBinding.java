/*
 * Connects the list row's views to the fields of ProjectUploadMain2Provider.ProjectUploadMainVH
 * through ButterKnife's Unbinder contract. The constructor looks up each required child view and
 * stores it in the holder's matching field. unbind later clears those fields, and it may run only
 * once per binding.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.project.love.UploadImage2View;

public class ProjectUploadMain2Provider$ProjectUploadMainVH_ViewBinding<T extends ProjectUploadMain2Provider.ProjectUploadMainVH>
        implements Unbinder {
    protected T target;

    /**
     * Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which fails with an error
     * naming the field if the id is missing from source or the view has another type. So a layout
     * without, for example, R.id.tv_show cannot be bound at all, rather than leaving tvShow null.
     */
    public ProjectUploadMain2Provider$ProjectUploadMainVH_ViewBinding(T target,
                                                                      View source) {
        this.target = target;

        target.uivImage = Utils.findRequiredViewAsType(source,
                R.id.uiv_image, "field 'uivImage'", UploadImage2View.class);
        target.ivProjectEditIcon = Utils.findRequiredViewAsType(source,
                R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
        target.tvProjectEditLabel = Utils.findRequiredViewAsType(source,
                R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
        target.tvProjectEditAsy = Utils.findRequiredViewAsType(source,
                R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
        target.tvProjectEditSubTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_project_edit_subtitle, "field 'tvProjectEditSubTitle'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.title,
                "field 'llTitle'", LinearLayout.class);
        target.tvTipTop = Utils.findRequiredViewAsType(source, R.id.tv_tip_top,
                "field 'tvTipTop'", TextView.class);
        target.tvTipBottom = Utils.findRequiredViewAsType(source, R.id.tv_tip_bottom,
                "field 'tvTipBottom'", TextView.class);
        target.ivCloseHint = Utils.findRequiredViewAsType(source, R.id.iv_close_hint,
                "field 'ivCloseHint'", ImageView.class);
        target.llSpecial = Utils.findRequiredViewAsType(source, R.id.ll_special,
                "field 'llSpecial'", LinearLayout.class);
        target.tvSpecialTitle = Utils.findRequiredViewAsType(source, R.id.tv_special_title,
                "field 'tvSpecialTitle'", TextView.class);
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show,
                "field 'tvShow'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content,
                "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the null check and the clearing below act on one reference. A second
        // unbind call finds target already null and throws instead of silently doing nothing.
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
        target.ivCloseHint = null;
        target.llSpecial = null;
        target.tvSpecialTitle = null;
        target.tvShow = null;
        target.llContent = null;

        // Dropping the target last marks this binding as used up, which the check above relies on.
        this.target = null;
    }
}
