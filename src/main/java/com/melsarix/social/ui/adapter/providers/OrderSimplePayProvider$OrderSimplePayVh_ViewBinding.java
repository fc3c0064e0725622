/*
 * Connects the amount and offset texts of an OrderSimplePayProvider.OrderSimplePayVh row to its
 * fields; unbind nulls them and drops the holder.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class OrderSimplePayProvider$OrderSimplePayVh_ViewBinding<T extends OrderSimplePayProvider.OrderSimplePayVh> implements Unbinder {
  protected T target;

  public OrderSimplePayProvider$OrderSimplePayVh_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tvMarket'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAmount = null;
    target.tvMarket = null;

    this.target = null;
  }
}
