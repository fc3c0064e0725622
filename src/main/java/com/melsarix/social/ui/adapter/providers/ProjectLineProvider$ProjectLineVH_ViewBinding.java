/*
 * Finds the v_line view of a ProjectLineVH in its inflated layout and stores it in the holder.
 * Unbind clears that field and the stored holder, and after that a second unbind throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectLineProvider$ProjectLineVH_ViewBinding<T extends ProjectLineProvider.ProjectLineVH> implements Unbinder {

    protected T target;

    public ProjectLineProvider$ProjectLineVH_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredView fails, naming the quoted field, when the layout lacks this id.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vLine = null;

        this.target = null;
    }
}
