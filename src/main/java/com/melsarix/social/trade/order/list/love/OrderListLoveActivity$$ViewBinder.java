/*
 * Binds mRv and mToolbar of OrderListLoveActivity by view id when ButterKnife.bind(this) runs.
 * Each view is required, and the quoted field names appear in the error if one is missing. unbind
 * clears both fields.
 */
package com.melsarix.social.trade.order.list.love;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class OrderListLoveActivity$$ViewBinder<T extends com.melsarix.social.trade.order.list.love.OrderListLoveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mRv = null;
    target.mToolbar = null;
  }
}
