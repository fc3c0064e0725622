/*
 * ButterKnife binder that fills a CouponSelectAdapterR.VHItem with the card container and four
 * TextViews of a coupon-select row. bind finds each required view by id, casts it to the field's
 * type (LinearLayout for llCard, TextView for the rest) and assigns it. unbind nulls all five
 * fields.
 */
package com.melsarix.social.ui.adapter.account.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CouponSelectAdapterR$VHItem$$ViewBinder<T extends CouponSelectAdapterR.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_card, "field 'llCard'");
    target.llCard = finder.castView(view, R.id.ll_card, "field 'llCard'");
    // The title id is read from io.rong.imkit R, matching VHItem's @Bind. The other ids use the
    // app's R class.
    view = finder.findRequiredView(source, io.rong.imkit.R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, io.rong.imkit.R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_used_scope, "field 'mTvUsedScope'");
    target.mTvUsedScope = finder.castView(view, R.id.tv_used_scope, "field 'mTvUsedScope'");
    view = finder.findRequiredView(source, R.id.tv_used_time, "field 'mTvUsedTime'");
    target.mTvUsedTime = finder.castView(view, R.id.tv_used_time, "field 'mTvUsedTime'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, R.id.tv_amount, "field 'mTvAmount'");
  }

  /**
   * Releases the same five references that bind assigned.
   */
  @Override public void unbind(T target) {
    target.llCard = null;
    target.mTvTitle = null;
    target.mTvUsedScope = null;
    target.mTvUsedTime = null;
    target.mTvAmount = null;
  }
}
