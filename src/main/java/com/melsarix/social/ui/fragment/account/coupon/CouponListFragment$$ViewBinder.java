package com.melsarix.social.ui.fragment.account.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * Binds the tab's coupon list, required by id.
 */
public class CouponListFragment$$ViewBinder<T extends com.melsarix.social.ui.fragment.account.coupon.CouponListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
