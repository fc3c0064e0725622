/*
 * Binds the title and add-button views of the dynamic header row into its holder's fields and
 * nulls them on unbind. A missing id fails at binding time, and a second unbind call throws
 * because the target is already cleared.
 */
package com.melsarix.social.project.manage.provider;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDynamicHeadProvider$DynamicHeadVH_ViewBinding<T extends ProjectDynamicHeadProvider.DynamicHeadVH> implements Unbinder {
    protected T target;

    public ProjectDynamicHeadProvider$DynamicHeadVH_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.cvAdd = Utils.findRequiredViewAsType(source, R.id.cv_add, "field 'cvAdd'", CardView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.cvAdd = null;

        this.target = null;
    }
}
