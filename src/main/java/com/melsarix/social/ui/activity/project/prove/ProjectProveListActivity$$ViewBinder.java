/*
 * Binds ProjectProveListActivity's toolbar and swipe recycler view by id. bind fails fast when
 * either id is missing from the current layout, and unbind nulls both fields so the activity drops
 * its view references.
 */
package com.melsarix.social.ui.activity.project.prove;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class ProjectProveListActivity$$ViewBinder<T extends ProjectProveListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The view is cast to QSCSwapRecyclerView, so the layout must use that class for this id.
        view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
        target.mQscSwapRecyclerView = (QSCSwapRecyclerView) finder.castView(view, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
        target.mQscSwapRecyclerView = null;
    }
}
