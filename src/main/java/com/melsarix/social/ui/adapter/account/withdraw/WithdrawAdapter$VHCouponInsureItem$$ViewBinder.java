/*
 * Binds the fee row's views: the coupon and insure lines, their shared container, and both amount
 * texts. Every view is required, so the row layout must contain all five ids, or binding fails
 * with a message naming the missing field. unbind resets each field to null.
 */
package com.melsarix.social.ui.adapter.account.withdraw;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class WithdrawAdapter$VHCouponInsureItem$$ViewBinder<T extends WithdrawAdapter.VHCouponInsureItem> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair looks the view up by id in the source and casts it to the matching field's
     * declared type before assigning it.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
      target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
      view = finder.findRequiredView(source, R.id.ll_insure, "field 'llInsure'");
      target.llInsure = finder.castView(view, R.id.ll_insure, "field 'llInsure'");
      view = finder.findRequiredView(source, R.id.ll_coupon_insure, "field 'llCouponInsure'");
      target.llCouponInsure = finder.castView(view, R.id.ll_coupon_insure, "field 'llCouponInsure'");
      view = finder.findRequiredView(source, R.id.tv_coupon_money, "field 'tvCouponMoney'");
      target.tvCouponMoney = finder.castView(view, R.id.tv_coupon_money, "field 'tvCouponMoney'");
      view = finder.findRequiredView(source, R.id.tv_money_insure, "field 'tvInsureMoney'");
      target.tvInsureMoney = finder.castView(view, R.id.tv_money_insure, "field 'tvInsureMoney'");
    }

    /**
     * Nulls all five fields so the holder keeps no references to the views.
     */
    @Override public void unbind(T target) {
      target.llCoupon = null;
      target.llInsure = null;
      target.llCouponInsure = null;
      target.tvCouponMoney = null;
      target.tvInsureMoney = null;
    }
  }
