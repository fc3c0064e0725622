/*
 * Assigns the category fragment's recycler view from the inflated layout when bound and sets it
 * back to null on unbind. The lookup is required, so a layout without that id fails at bind time
 * instead of leaving the field null.
 */
package com.melsarix.social.home.category.tag.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class HomeTagFragment$$ViewBinder<T extends HomeTagFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mQscSwapRecyclerView = (QSCSwapRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'"), R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mQscSwapRecyclerView = null;
    }
}
