/*
 * Connects the four views of an OrderDetailContactQscProvider.Vh row, two clickable containers and
 * their two description texts, to the holder's fields, and unbind clears them again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class OrderDetailContactQscProvider$Vh_ViewBinding<T extends OrderDetailContactQscProvider.Vh> implements Unbinder {
  protected T target;

  public OrderDetailContactQscProvider$Vh_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the inflated layout lacks its id, so a holder that finishes binding has
    // all four views set.
    target.llCustomerService = Utils.findRequiredViewAsType(source, R.id.ll_customer_service, "field 'llCustomerService'", LinearLayout.class);
    target.llComplain = Utils.findRequiredViewAsType(source, R.id.ll_complain, "field 'llComplain'", LinearLayout.class);
    target.tvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_des_customer_service, "field 'tvCustomerService'", TextView.class);
    target.tvComplain = Utils.findRequiredViewAsType(source, R.id.tv_des_complain, "field 'tvComplain'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCustomerService = null;
    target.llComplain = null;
    target.tvCustomerService = null;
    target.tvComplain = null;

    this.target = null;
  }
}
