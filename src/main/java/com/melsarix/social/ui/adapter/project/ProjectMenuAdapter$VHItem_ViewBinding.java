/*
 * Binds the four view fields of a ProjectMenuAdapter.VHItem by looking each one up in the item
 * view, failing when a view is missing or of another type, and clears them again in unbind. The
 * constructor must run first, and unbind works once, because it nulls target.
 */
package com.melsarix.social.ui.adapter.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.ads.R;

public class ProjectMenuAdapter$VHItem_ViewBinding<T extends ProjectMenuAdapter.VHItem> implements Unbinder {
    protected T target;

    public ProjectMenuAdapter$VHItem_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, com.melsarix.social.R.id.icon, "field 'icon'", ImageView.class);
        target.parent = Utils.findRequiredView(source, com.melsarix.social.R.id.parent, "field 'parent'");
        target.ivRedDot = Utils.findRequiredViewAsType(source, com.melsarix.social.R.id.iv_red_dot, "field 'ivRedDot'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call fails loudly instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.icon = null;
        target.parent = null;
        target.ivRedDot = null;

        this.target = null;
    }
}
