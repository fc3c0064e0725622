/*
 * Looks up the view with id banner in the item view and stores it in a
 * ProjectTemplateAdapter.VHBanner's ddBanner field, failing if it is missing or not a DdBanner.
 * unbind clears that field and the target, so it can run only once.
 */
package com.melsarix.social.ui.adapter.project;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.lorbebex.library.banner.DdBanner;

public class ProjectTemplateAdapter$VHBanner_ViewBinding<T extends ProjectTemplateAdapter.VHBanner> implements Unbinder {
    protected T target;

    public ProjectTemplateAdapter$VHBanner_ViewBinding(T target, View source) {
        this.target = target;

        target.ddBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'ddBanner'", DdBanner.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ddBanner = null;

        this.target = null;
    }
}
