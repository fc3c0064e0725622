/*
 * Fills the three text views of a VHBody holder by looking up each required id in the source view
 * and casting it to the field's declared type, and unbind sets the same three fields back to null.
 */
package com.melsarix.social.ui.adapter.project.record;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectRecordDetailSaleAdapter$VHBody$$ViewBinder<T extends ProjectRecordDetailSaleAdapter.VHBody> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field name when the id is missing from the source, so
    // the inflated body layout must contain all three ids.
    target.tvDeliverStatus = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_deliver_status, "field 'tvDeliverStatus'"), R.id.tv_deliver_status, "field 'tvDeliverStatus'");
    target.tvBackerInfo = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_backer_info, "field 'tvBackerInfo'"), R.id.tv_backer_info, "field 'tvBackerInfo'");
    target.tvBackerAddress = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_backer_address, "field 'tvBackerAddress'"), R.id.tv_backer_address, "field 'tvBackerAddress'");
  }

  @Override public void unbind(T target) {
    target.tvDeliverStatus = null;
    target.tvBackerInfo = null;
    target.tvBackerAddress = null;
  }
}
