/*
 * Connects the title and amount texts of an OrderPayProvider.OrderPayVh row to its fields, and
 * unbind clears them.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class OrderPayProvider$OrderPayVh_ViewBinding<T extends OrderPayProvider.OrderPayVh> implements Unbinder {
  protected T target;

  public OrderPayProvider$OrderPayVh_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind runs twice, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvNum = null;

    this.target = null;
  }
}
