/*
 * Binds the view holder's annotated fields to views in an inflated item layout, and clears them
 * again later. The constructor looks up each of the twelve ids in the source view and assigns the
 * matching field. unbind nulls those same twelve fields and then drops the target, so calling it
 * twice fails.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.project.love.UploadImageViewGroup;

public class ProjectCreateUploadLifeImageProvider$ProjectUploadImageVH_ViewBinding<T extends ProjectCreateUploadLifeImageProvider.ProjectUploadImageVH> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null value is how a repeated
     * unbind is detected.
     */
    protected T target;

    public ProjectCreateUploadLifeImageProvider$ProjectUploadImageVH_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required. Butter Knife throws if the id is missing or the view is not of
        // the given class, and the quoted field name goes into that error message. So a layout
        // change that drops or retypes one of these views fails here, when the holder is created.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", UploadImageViewGroup.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        target.tvTipBottom = Utils.findRequiredViewAsType(source, R.id.tv_tip_bottom, "field 'tvTipBottom'", TextView.class);
        target.tvTipTop = Utils.findRequiredViewAsType(source, R.id.tv_tip_top, "field 'tvTipTop'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.vs, "field 'viewStub'", ViewStub.class);
        target.space13 = Utils.findRequiredViewAsType(source, R.id.space13, "field 'space13'", Space.class);
        target.space6 = Utils.findRequiredViewAsType(source, R.id.space6, "field 'space6'", Space.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvOptionalHint = Utils.findRequiredViewAsType(source, R.id.tv_optional_hint, "field 'tvOptionalHint'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because the first call sets target to null as its last
        // step.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvList = null;
        target.tvSubtitle = null;
        target.tvTipBottom = null;
        target.tvTipTop = null;
        target.tvTitle = null;
        target.tvHelp = null;
        target.viewStub = null;
        target.space13 = null;
        target.space6 = null;
        target.tvDescription = null;
        target.tvHint = null;
        target.tvOptionalHint = null;

        this.target = null;
    }
}
