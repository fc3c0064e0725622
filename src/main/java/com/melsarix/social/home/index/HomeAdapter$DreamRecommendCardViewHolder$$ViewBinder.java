/*
 * Fills the recommendation card holder's title, more-title and list fields from its layout, and
 * sends taps on the more-title view to target.onClick(). bind must run before the holder reads
 * these fields, and unbind clears them again.
 */
package com.melsarix.social.home.index;

import android.support.v4.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HomeAdapter$DreamRecommendCardViewHolder$$ViewBinder<T extends HomeAdapter.DreamRecommendCardViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails on the spot if its id is missing from source, and the quoted text names the
   * field in that failure. The shared view local means each listener goes on the view found just
   * before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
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
  }

  /**
   * Only the fields are cleared; the click listener stays on the more-title view and still calls
   * back into target.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.moreTitle = null;
    target.recyclerView = null;
  }
}
