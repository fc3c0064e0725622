/*
 * Binds the toolbar, the swipe list and the app bar of MyNotificationListActivity to its fields,
 * and sets them back to null in unbind.
 */
package com.melsarix.social.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class MyNotificationListActivity$$ViewBinder<T extends MyNotificationListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when a view is missing from the layout, so each field is assigned
    // only after a successful lookup. The fields must not be private for this class to assign
    // them.
    view = finder.findRequiredView(source, 2131297817, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131297817, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    target.mQscSwapRecyclerView = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.mQscSwapRecyclerView = null;
    target.appBarLayout = null;
  }
}
