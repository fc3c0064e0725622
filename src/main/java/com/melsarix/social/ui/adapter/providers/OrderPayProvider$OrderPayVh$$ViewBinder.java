/*
 * Connects the pay holder's tvTitle and tvNum fields to tv_title and tv_num in the inflated
 * layout, and clears both on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class OrderPayProvider$OrderPayVh$$ViewBinder<T extends OrderPayProvider.OrderPayVh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up and cast in turn. The first missing or wrongly typed view stops
    // binding, so the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the item views.
    target.tvTitle = null;
    target.tvNum = null;
  }
}
