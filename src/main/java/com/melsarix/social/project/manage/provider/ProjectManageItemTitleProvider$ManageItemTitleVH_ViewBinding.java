/*
 * Connects a ManageItemTitleVH holder's title text and its spacer view to the inflated item and
 * clears both on unbind, which may run only once.
 */
package com.melsarix.social.project.manage.provider;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectManageItemTitleProvider$ManageItemTitleVH_ViewBinding<T extends ProjectManageItemTitleProvider.ManageItemTitleVH> implements Unbinder {
    protected T target;

    public ProjectManageItemTitleProvider$ManageItemTitleVH_ViewBinding(T target, View source) {
        this.target = target;

        // Both lookups are required, so the layout must contain tv_title and v_padding; the spacer
        // is held as a plain View and needs no cast.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vPadding = Utils.findRequiredView(source, R.id.v_padding, "field 'vPadding'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTitle = null;
        target.vPadding = null;

        this.target = null;
    }
}
