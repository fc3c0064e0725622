/*
 * Binds the business verification screen's fields to its layout views and wires the sample ID card
 * click to sampleIdCard; unbind clears those fields again.
 */
package com.melsarix.social.ui.activity.publish.sale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class SaleVerityBusinessActivity$$ViewBinder<T extends com.melsarix.social.ui.activity.publish.sale.SaleVerityBusinessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is looked up as a required view by its id and cast to the field's type; the
    // quoted text names the field in any lookup or cast error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_legal_name, "field 'etLegalName'");
    target.etLegalName = finder.castView(view, R.id.et_legal_name, "field 'etLegalName'");
    view = finder.findRequiredView(source, R.id.et_ID_No, "field 'etIDNo'");
    target.etIDNo = finder.castView(view, R.id.et_ID_No, "field 'etIDNo'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.v_upload_image_id, "field 'uploadImageViewId'");
    target.uploadImageViewId = finder.castView(view, R.id.v_upload_image_id, "field 'uploadImageViewId'");
    view = finder.findRequiredView(source, R.id.v_upload_image_license, "field 'uploadImageViewLicense'");
    target.uploadImageViewLicense = finder.castView(view, R.id.v_upload_image_license, "field 'uploadImageViewLicense'");
    view = finder.findRequiredView(source, R.id.iv_sample_id_card, "field 'ivSampleIdCard' and method 'sampleIdCard'");
    target.ivSampleIdCard = finder.castView(view, R.id.iv_sample_id_card, "field 'ivSampleIdCard'");
    // The sample image click goes through a debouncing listener, so rapid repeat taps are
    // collapsed before sampleIdCard runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sampleIdCard();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays attached to the
    // view.
    target.toolbar = null;
    target.etLegalName = null;
    target.etIDNo = null;
    target.etPhone = null;
    target.uploadImageViewId = null;
    target.uploadImageViewLicense = null;
    target.ivSampleIdCard = null;
  }
}
