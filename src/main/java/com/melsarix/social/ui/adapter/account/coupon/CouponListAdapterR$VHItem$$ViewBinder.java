/*
 * ButterKnife binder that looks up four TextViews in a coupon row and stores them in a
 * CouponListAdapterR.VHItem. bind resolves each view by id from the source view, casts it and
 * assigns it to the field. unbind nulls the same four fields so the holder drops its view
 * references.
 */
package com.melsarix.social.ui.adapter.account.coupon;

import android.view.View;

import butterknife.ButterKnife;

import io.rong.imkit.R;

public class CouponListAdapterR$VHItem$$ViewBinder<T extends CouponListAdapterR.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The tv_title id comes from the imported io.rong.imkit R class, unlike the other three ids.
    // It must match the id in VHItem's @Bind. findRequiredView fails with the quoted field
    // description if the view is absent.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.tv_used_scope, "field 'mTvUsedScope'");
    target.mTvUsedScope = finder.castView(view, com.melsarix.social.R.id.tv_used_scope, "field 'mTvUsedScope'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.tv_used_time, "field 'mTvUsedTime'");
    target.mTvUsedTime = finder.castView(view, com.melsarix.social.R.id.tv_used_time, "field 'mTvUsedTime'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.tv_amount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, com.melsarix.social.R.id.tv_amount, "field 'mTvAmount'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvUsedScope = null;
    target.mTvUsedTime = null;
    target.mTvAmount = null;
  }
}
