/*
 * Binds one navigation entry's icon, name and row container, and turns taps on the row into
 * target.onClickItem().
 */
package com.melsarix.social.home.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class HomeAdapter$HomeNavigationItemCardViewHolder$$ViewBinder<T extends HomeAdapter.HomeNavigationItemCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // The listener goes on the row container, not on the icon or name, so a tap anywhere in the
    // row counts.
    view = finder.findRequiredView(source, R.id.ll_navigation_item, "field 'llNavigationItem' and method 'onClickItem'");
    target.llNavigationItem = finder.castView(view, R.id.ll_navigation_item, "field 'llNavigationItem'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickItem();
        }
      });
  }

  /**
   * The row keeps its listener after this, and the listener still calls onClickItem on the same
   * target.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.name = null;
    target.llNavigationItem = null;
  }
}
