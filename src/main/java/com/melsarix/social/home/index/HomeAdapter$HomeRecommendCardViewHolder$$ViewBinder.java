/*
 * Binds the recommendation card's title, more-title, list and load-more views, and makes taps on
 * more-title call target.onClick(). It matches the dream recommendation binder but adds loadMore.
 */
package com.melsarix.social.home.index;

import android.support.v4.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HomeAdapter$HomeRecommendCardViewHolder$$ViewBinder<T extends HomeAdapter.HomeRecommendCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The listener goes on this more_title view right away, before view is reused for the list
    // lookup.
    view = finder.findRequiredView(source, com.melsarix.social.R.id.more_title, "field 'moreTitle' and method 'onClick'");
    target.moreTitle = finder.castView(view, com.melsarix.social.R.id.more_title, "field 'moreTitle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, com.melsarix.social.R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, com.melsarix.social.R.id.recyclerView, "field 'recyclerView'");
    // loadMore is only stored; no listener is set on it here, so any tap handling has to come from
    // the holder.
    view = finder.findRequiredView(source, com.melsarix.social.R.id.loadMore, "field 'loadMore'");
    target.loadMore = finder.castView(view, com.melsarix.social.R.id.loadMore, "field 'loadMore'");
  }

  /**
   * All four stored fields are cleared; the more-title listener stays attached.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.moreTitle = null;
    target.recyclerView = null;
    target.loadMore = null;
  }
}
