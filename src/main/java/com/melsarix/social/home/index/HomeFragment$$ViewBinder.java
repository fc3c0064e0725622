/*
 * Binds HomeFragment's two RecyclerViews, the feed list rv_list as mSwipeTarget and the menu grid
 * mune_card as muneCard, when the fragment calls ButterKnife.bind in onCreateView. It nulls them
 * again when onDestroyView calls ButterKnife.unbind.
 */
package com.melsarix.social.home.index;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.home.HomeRecyclerView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mSwipeTarget = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'mSwipeTarget'"), R.id.rv_list, "field 'mSwipeTarget'");
        target.muneCard = finder.castView(finder.findRequiredView(source, R.id.mune_card, "field 'muneCard'"), R.id.mune_card, "field 'muneCard'");
    }

    @Override
    public void unbind(T target) {
        target.mSwipeTarget = null;
        target.muneCard = null;
    }
}
