/*
 * Stores the two clickable layouts and their description texts of a contact row on a Vh, each by
 * required ID and cast, and nulls them on unbind. Vh is package-private, so this binder must stay
 * in the same package to name it.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class OrderDetailContactQscProvider$Vh$$ViewBinder<T extends com.melsarix.social.ui.adapter.providers.OrderDetailContactQscProvider.Vh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.llCustomerService = finder.castView(finder.findRequiredView(source, R.id.ll_customer_service, "field 'llCustomerService'"), R.id.ll_customer_service, "field 'llCustomerService'");
    target.llComplain = finder.castView(finder.findRequiredView(source, R.id.ll_complain, "field 'llComplain'"), R.id.ll_complain, "field 'llComplain'");
    target.tvCustomerService = finder.castView(finder.findRequiredView(source, R.id.tv_des_customer_service, "field 'tvCustomerService'"), R.id.tv_des_customer_service, "field 'tvCustomerService'");
    target.tvComplain = finder.castView(finder.findRequiredView(source, R.id.tv_des_complain, "field 'tvComplain'"), R.id.tv_des_complain, "field 'tvComplain'");
  }

  @Override
  public void unbind(T target) {
    target.llCustomerService = null;
    target.llComplain = null;
    target.tvCustomerService = null;
    target.tvComplain = null;
  }
}
