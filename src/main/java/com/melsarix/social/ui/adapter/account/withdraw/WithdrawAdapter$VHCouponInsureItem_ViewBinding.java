/*
 * Butterknife binder for the coupon/insurance row. The constructor finds three LinearLayouts and
 * two TextViews in the row view and assigns them to the matching VHCouponInsureItem fields. unbind
 * nulls all five fields and the target, and throws if it is called after the bindings are already
 * cleared.
 */
package com.melsarix.social.ui.adapter.account.withdraw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class WithdrawAdapter$VHCouponInsureItem_ViewBinding<T extends WithdrawAdapter.VHCouponInsureItem> implements Unbinder {
  protected T target;

  public WithdrawAdapter$VHCouponInsureItem_ViewBinding(T target, View source) {
    this.target = target;

    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.llInsure = Utils.findRequiredViewAsType(source, R.id.ll_insure, "field 'llInsure'", LinearLayout.class);
    target.llCouponInsure = Utils.findRequiredViewAsType(source, R.id.ll_coupon_insure, "field 'llCouponInsure'", LinearLayout.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    // The layout id here is tv_money_insure while the field is tvInsureMoney, so renaming either
    // one means updating this pair together with the @BindView annotation in WithdrawAdapter.
    target.tvInsureMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_insure, "field 'tvInsureMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCoupon = null;
    target.llInsure = null;
    target.llCouponInsure = null;
    target.tvCouponMoney = null;
    target.tvInsureMoney = null;

    this.target = null;
  }
}
