/*
 * Fills the hint holder's tvDes field from the tv_des view of an inflated item, and clears it
 * again on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class OrderHintButtonProvider$OrderHintButtonVh$$ViewBinder<T extends OrderHintButtonProvider.OrderHintButtonVh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If tv_des is missing, the lookup fails and the quoted field name appears in the error.
    // castView then requires the view to be a TextView.
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
  }

  @Override
  public void unbind(T target) {
    target.tvDes = null;
  }
}
