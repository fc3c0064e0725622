/*
 * Binds the freight and delivery text views that onBindViewHolder fills from the shipping bean,
 * and clears both in unbind. A missing id or a non-TextView at either one fails the bind with an
 * exception naming the field.
 */
package com.melsarix.social.ui.adapter.project.detail;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailSaleAdapter$VHShipping$$ViewBinder<T extends ProjectDetailSaleAdapter.VHShipping> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvFreight = finder.castView(finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'"), R.id.tv_freight, "field 'tvFreight'");
    target.tvDelivery = finder.castView(finder.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery'"), R.id.tv_delivery, "field 'tvDelivery'");
  }

  @Override
  public void unbind(T target) {
    target.tvFreight = null;
    target.tvDelivery = null;
  }
}
