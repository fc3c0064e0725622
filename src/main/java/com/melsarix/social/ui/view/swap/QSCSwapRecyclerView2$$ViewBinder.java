/*
 * Fills the annotated view fields of a QSCSwapRecyclerView2 from its view tree, and clears them
 * again on unbind.
 */
package com.melsarix.social.ui.view.swap;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class QSCSwapRecyclerView2$$ViewBinder<T extends QSCSwapRecyclerView2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent and puts the field description in the
        // message; castView then converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'");
        target.mSwipeRefreshHeader = finder.castView(view, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipe_target, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'");
        target.mSwipeLoadMoreFooter = finder.castView(view, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        // emptyLay is a plain View field, so it needs no cast.
        target.emptyLay = finder.findRequiredView(source, R.id.emptyLay, "field 'emptyLay'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the view references, so none of the bound fields can be used
        // after unbinding.
        target.mSwipeRefreshHeader = null;
        target.mSwipeToLoadLayout = null;
        target.mSwipeLoadMoreFooter = null;
        target.recyclerView = null;
        target.emptyLay = null;
    }
}
