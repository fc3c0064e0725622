/*
 * Binds and unbinds the eight view fields of a ProjectProvider.ProjectVH holder for the
 * Butterknife library. The constructor looks up each view by its resource ID inside the item view
 * and stores it on the holder. It must therefore run before the provider reads those fields in
 * onBindViewHolder. unbind later clears the same fields and drops the holder reference.
 */
package com.melsarix.social.ui.adapter.providers.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.HomeProjectProgress;

public class ProjectProvider$ProjectVH_ViewBinding<T extends ProjectProvider.ProjectVH> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required. A missing ID, or a view of another type, makes the Butterknife
     * helper throw with the quoted field name in its message, so no field is left silently null.
     */
    public ProjectProvider$ProjectVH_ViewBinding(T target, View source) {
        this.target = target;

        target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'tvCurrentAmount'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.llProjectCard = Utils.findRequiredViewAsType(source, R.id.ll_project_card, "field 'llProjectCard'", LinearLayout.class);
        target.hpProgress = Utils.findRequiredViewAsType(source, R.id.hp_progress, "field 'hpProgress'", HomeProjectProgress.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets the method clear every field and then drop its own reference. A
        // second call finds null and throws instead of quietly succeeding.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cvAvatar = null;
        target.tvName = null;
        target.tvProjectTitle = null;
        target.tvTotalAmount = null;
        target.tvCurrentAmount = null;
        target.ivPic = null;
        target.llProjectCard = null;
        target.hpProgress = null;

        this.target = null;
    }
}
