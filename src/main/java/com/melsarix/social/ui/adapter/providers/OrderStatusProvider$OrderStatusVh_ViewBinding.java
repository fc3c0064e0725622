/*
 * Connects the status text and status icon of an OrderStatusProvider.OrderStatusVh row to its
 * fields, and unbind clears them.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class OrderStatusProvider$OrderStatusVh_ViewBinding<T extends OrderStatusProvider.OrderStatusVh> implements Unbinder {
  protected T target;

  public OrderStatusProvider$OrderStatusVh_ViewBinding(T target, View source) {
    this.target = target;

    // The ids bound here are tv_deliver_status and iv_delivere_icon exactly as spelled; the lookup
    // fails if the layout lacks either.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_deliver_status, "field 'tvStatus'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_delivere_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStatus = null;
    target.ivIcon = null;

    this.target = null;
  }
}
