/*
 * Finds the toolbar, view pager and tab layout of the coupon list screen by id in the source. It
 * stores each one, cast to its field's type, on a CouponListActivity, and unbind nulls all three.
 */
package com.melsarix.social.ui.activity.account.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CouponListActivity$$ViewBinder<T extends com.melsarix.social.ui.activity.account.coupon.CouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if an id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolBar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.slidingTabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.slidingTabs, "field 'mTabs'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mViewPager = null;
    target.mTabs = null;
  }
}
