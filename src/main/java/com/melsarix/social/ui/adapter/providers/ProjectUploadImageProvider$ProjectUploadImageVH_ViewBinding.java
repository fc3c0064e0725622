/*
 * Wires the views of the upload-image container holder to its fields, and clears them again. The
 * constructor looks each view up by id under source and stores it in the matching field of target.
 * findRequiredViewAsType fails when a view is absent or has another type, and the string it gets
 * names the field in that error. unbind nulls the same twelve fields and then drops target, so the
 * holder keeps no views afterwards. Construction comes first, and unbind may run at most once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.project.love.UploadImageViewGroup;

public class ProjectUploadImageProvider$ProjectUploadImageVH_ViewBinding<T extends ProjectUploadImageProvider.ProjectUploadImageVH> implements Unbinder {
    /**
     * Holder whose fields get filled; it becomes null after unbind, which is how a second unbind
     * is detected.
     */
    protected T target;

    public ProjectUploadImageProvider$ProjectUploadImageVH_ViewBinding(T target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", UploadImageViewGroup.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        target.tvTipBottom = Utils.findRequiredViewAsType(source, R.id.tv_tip_bottom, "field 'tvTipBottom'", TextView.class);
        target.tvTipTop = Utils.findRequiredViewAsType(source, R.id.tv_tip_top, "field 'tvTipTop'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
        target.tvProjectEditHelp = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'", TextView.class);
        target.tvProjectEditAsy = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.vs, "field 'viewStub'", ViewStub.class);
        target.space13 = Utils.findRequiredViewAsType(source, R.id.space13, "field 'space13'", android.support.v4.widget.Space.class);
        target.space6 = Utils.findRequiredViewAsType(source, R.id.space6, "field 'space6'", android.support.v4.widget.Space.class);
        target.tvHowToImages = Utils.findRequiredViewAsType(source, R.id.tvHowToImages, "field 'tvHowToImages'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvList = null;
        target.tvSubtitle = null;
        target.tvTipBottom = null;
        target.tvTipTop = null;
        target.llTitle = null;
        target.tvProjectEditLabel = null;
        target.tvProjectEditHelp = null;
        target.tvProjectEditAsy = null;
        target.viewStub = null;
        target.space13 = null;
        target.space6 = null;
        target.tvHowToImages = null;

        // Clearing target last is what makes the check above fail on any later call.
        this.target = null;
    }
}
