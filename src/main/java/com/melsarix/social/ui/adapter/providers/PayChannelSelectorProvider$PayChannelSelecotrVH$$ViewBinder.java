/*
 * Assigns the channel selector's two TextView fields from pay_channel_weixin and
 * pay_channel_alipay, and clears them on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class PayChannelSelectorProvider$PayChannelSelecotrVH$$ViewBinder<T extends PayChannelSelectorProvider.PayChannelSelecotrVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required. A missing one fails here with the quoted field name. This matters
    // because the holder's constructor dereferences both fields as soon as super returns.
    view = finder.findRequiredView(source, R.id.pay_channel_weixin, "field 'txtWeixinPay'");
    target.txtWeixinPay = finder.castView(view, R.id.pay_channel_weixin, "field 'txtWeixinPay'");
    view = finder.findRequiredView(source, R.id.pay_channel_alipay, "field 'txtAliPay'");
    target.txtAliPay = finder.castView(view, R.id.pay_channel_alipay, "field 'txtAliPay'");
  }

  @Override
  public void unbind(T target) {
    target.txtWeixinPay = null;
    target.txtAliPay = null;
  }
}
