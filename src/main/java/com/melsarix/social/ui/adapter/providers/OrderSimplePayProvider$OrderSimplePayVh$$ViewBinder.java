/*
 * Binds the simple-pay holder's tvAmount and tvMarket fields to tv_amount and tv_market, and nulls
 * them on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class OrderSimplePayProvider$OrderSimplePayVh$$ViewBinder<T extends OrderSimplePayProvider.OrderSimplePayVh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    // tv_market is required even though the provider may hide it, so the layout must always
    // contain it.
    view = finder.findRequiredView(source, R.id.tv_market, "field 'tvMarket'");
    target.tvMarket = finder.castView(view, R.id.tv_market, "field 'tvMarket'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any later bind on this holder would hit null fields.
    target.tvAmount = null;
    target.tvMarket = null;
  }
}
