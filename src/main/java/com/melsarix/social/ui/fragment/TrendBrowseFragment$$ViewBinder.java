/*
 * Binds TrendBrowseFragment's toolbar and swipe recycler view from the root view and nulls both on
 * unbind. A missing view makes findRequiredView fail with the quoted field name.
 */
package com.melsarix.social.ui.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class TrendBrowseFragment$$ViewBinder<T extends TrendBrowseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar is found by the literal id written here, so the layout must hold a Toolbar under
    // exactly that id.
    view = finder.findRequiredView(source, 2131297817, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131297817, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    target.mQscSwapRecyclerView = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mQscSwapRecyclerView = null;
  }
}
