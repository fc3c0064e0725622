/*
 * Connects a ManageProjectPreviewCardViewHolder to its layout. The constructor finds the pointer
 * arrow, project image, name and description views by id in the inflated source view and stores
 * them in the holder's fields. unbind later clears those fields again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.RoundImageView;

public class ManageProjectPreviewCardProvider$ManageProjectPreviewCardViewHolder_ViewBinding<T extends ManageProjectPreviewCardProvider.ManageProjectPreviewCardViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup fails with an exception when the id is missing from source or the view has a
     * different type, so a layout without all four views cannot be bound.
     */
    public ManageProjectPreviewCardProvider$ManageProjectPreviewCardViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivPointer = Utils.findRequiredViewAsType(source, R.id.iv_pointer, "field 'ivPointer'", ImageView.class);
        target.ivProjectImg = Utils.findRequiredViewAsType(source, R.id.iv_project_img, "field 'ivProjectImg'", RoundImageView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvProjectDesc = Utils.findRequiredViewAsType(source, R.id.tv_project_desc, "field 'tvProjectDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding may be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivPointer = null;
        target.ivProjectImg = null;
        target.tvProjectName = null;
        target.tvProjectDesc = null;

        this.target = null;
    }
}
