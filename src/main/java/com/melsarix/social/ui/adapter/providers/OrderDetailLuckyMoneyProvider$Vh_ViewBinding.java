/*
 * Connects the description text, button text and icon of an OrderDetailLuckyMoneyProvider.Vh row
 * to the holder's fields, and unbind nulls them and drops the holder reference.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class OrderDetailLuckyMoneyProvider$Vh_ViewBinding<T extends OrderDetailLuckyMoneyProvider.Vh> implements Unbinder {
  protected T target;

  public OrderDetailLuckyMoneyProvider$Vh_ViewBinding(T target, View source) {
    this.target = target;

    // All three ids must exist in the inflated layout, or the lookup fails while the holder is
    // being built.
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDes = null;
    target.tvBtn = null;
    target.ivIcon = null;

    this.target = null;
  }
}
