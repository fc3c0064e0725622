/*
 * ButterKnife view binder for ProjectBackedOrderDetailActivity. bind finds the required recycler
 * view and stores it on the target, and it throws if the layout lacks that view. unbind clears the
 * reference.
 */
package com.melsarix.social.ui.activity.project;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectBackedOrderDetailActivity$$ViewBinder<T extends ProjectBackedOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
