/*
 * Binds VHShipping's two text fields, tvFreight and tvDelivery, from the shipping row and nulls
 * them again on unbind.
 */
package com.melsarix.social.project.detail.sale;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailSaleHeaderAdapter$VHShipping$$ViewBinder<T extends ProjectDetailSaleHeaderAdapter.VHShipping> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so a shipping layout that lacks either id fails while the holder
    // is being created.
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
    target.tvFreight = finder.castView(view, R.id.tv_freight, "field 'tvFreight'");
    view = finder.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery'");
    target.tvDelivery = finder.castView(view, R.id.tv_delivery, "field 'tvDelivery'");
  }

  @Override
  public void unbind(T target) {
    target.tvFreight = null;
    target.tvDelivery = null;
  }
}
