/*
 * Binds the two payment-channel text views of the selector holder from the inflated row and clears
 * them again on unbind. The holder's constructor attaches click listeners to these fields, so they
 * must be filled before that constructor runs its own body.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class PayChannelSelectorProvider$PayChannelSelecotrVH_ViewBinding<T extends PayChannelSelectorProvider.PayChannelSelecotrVH> implements Unbinder {
  protected T target;

  public PayChannelSelectorProvider$PayChannelSelecotrVH_ViewBinding(T target, View source) {
    this.target = target;

    target.txtWeixinPay = Utils.findRequiredViewAsType(source, R.id.pay_channel_weixin, "field 'txtWeixinPay'", TextView.class);
    target.txtAliPay = Utils.findRequiredViewAsType(source, R.id.pay_channel_alipay, "field 'txtAliPay'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtWeixinPay = null;
    target.txtAliPay = null;

    this.target = null;
  }
}
