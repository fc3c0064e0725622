/*
 * Binds the fragment's recycler view field to the view with id qsc_swap_recycler_view, failing
 * when that view is missing, and clears the field on unbind so no destroyed view is held.
 */
package com.melsarix.social.home.index;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mQscSwapRecyclerView = finder.castView(finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'"), R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mQscSwapRecyclerView = null;
    }
}
