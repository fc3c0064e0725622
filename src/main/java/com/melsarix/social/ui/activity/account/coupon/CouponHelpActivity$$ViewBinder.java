/*
 * Finds the toolbar by id in the source and stores it, cast to Toolbar, in
 * CouponHelpActivity.mToolbar, and unbind clears that field. findRequiredView fails if the layout
 * lacks the id.
 */
package com.melsarix.social.ui.activity.account.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CouponHelpActivity$$ViewBinder<T extends com.melsarix.social.ui.activity.account.coupon.CouponHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolBar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
