/*
 * Binds the toolbar, swipe recycler view and search bar of a HomeTemplateActivity to their layout
 * views, and routes search-bar clicks to toSearchPage. Each id is looked up as a required view, so
 * binding throws if one is missing. unbind clears the three fields, but the click listener stays
 * set on the view.
 */
package com.melsarix.social.home.category.normal;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class HomeTemplateActivity$$ViewBinder<T extends HomeTemplateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    target.mQscSwapRecyclerView = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_bar, "field 'll_search_bar' and method 'toSearchPage'");
    target.ll_search_bar = finder.castView(view, R.id.search_bar, "field 'll_search_bar'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so rapid repeated taps do not each call toSearchPage.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.toSearchPage(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mQscSwapRecyclerView = null;
    target.ll_search_bar = null;
  }
}
