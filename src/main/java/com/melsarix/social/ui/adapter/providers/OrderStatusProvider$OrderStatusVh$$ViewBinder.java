/*
 * Wires the status holder's tvStatus and ivIcon fields to tv_deliver_status and iv_delivere_icon,
 * and clears both on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class OrderStatusProvider$OrderStatusVh$$ViewBinder<T extends OrderStatusProvider.OrderStatusVh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_deliver_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_deliver_status, "field 'tvStatus'");
    // The ids keep their resource spellings. castView requires the view to be an ImageView before
    // ivIcon is assigned.
    view = finder.findRequiredView(source, R.id.iv_delivere_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_delivere_icon, "field 'ivIcon'");
  }

  @Override
  public void unbind(T target) {
    target.tvStatus = null;
    target.ivIcon = null;
  }
}
