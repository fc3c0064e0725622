/*
 * Finds the RecyclerView by id and assigns it to the fragment's field; unbind sets that field back
 * to null.
 */
package com.melsarix.social.project.detail.common;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailMenuFragment$$ViewBinder<T extends ProjectDetailMenuFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Throws, naming the field, when the layout has no view with this id.
        target.recyclerView = finder.castView((View)
                finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {

        target.recyclerView = null;
    }
}
