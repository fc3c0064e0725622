/*
 * Assigns the action holder's btnAciton field from the btn_action view of the item layout, and
 * clears it on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class OrderListActionProvider$OrderListActionVh$$ViewBinder<T extends OrderListActionProvider.OrderListActionVh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing btn_action makes binding fail right away with field 'btnAciton' in the error, not
    // later inside setText.
    view = finder.findRequiredView(source, R.id.btn_action, "field 'btnAciton'");
    target.btnAciton = finder.castView(view, R.id.btn_action, "field 'btnAciton'");
  }

  @Override
  public void unbind(T target) {
    target.btnAciton = null;
  }
}
