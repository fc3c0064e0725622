/*
 * Binds the personal verification screen's fields to layout views, hooks the sample ID card click
 * to sampleIdCard, and clears the fields on unbind.
 */
package com.melsarix.social.ui.activity.publish.sale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class SaleVerityPersonActivity$$ViewBinder<T extends com.melsarix.social.ui.activity.publish.sale.SaleVerityPersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every field is fetched as a required view and cast to its declared type; the quoted string
    // names the field in the error if the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_realName, "field 'etRealName'");
    target.etRealName = finder.castView(view, R.id.et_realName, "field 'etRealName'");
    view = finder.findRequiredView(source, R.id.et_ID_No, "field 'etIDNo'");
    target.etIDNo = finder.castView(view, R.id.et_ID_No, "field 'etIDNo'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.v_upload_image, "field 'uploadImageView'");
    target.uploadImageView = finder.castView(view, R.id.v_upload_image, "field 'uploadImageView'");
    view = finder.findRequiredView(source, R.id.iv_sample_id_card, "field 'ivSampleIdCard' and method 'sampleIdCard'");
    target.ivSampleIdCard = finder.castView(view, R.id.iv_sample_id_card, "field 'ivSampleIdCard'");
    // Clicks pass through a debouncing listener before reaching sampleIdCard, so rapid repeat taps
    // are collapsed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sampleIdCard();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listener set in bind stays attached to the view.
    target.toolbar = null;
    target.etRealName = null;
    target.etIDNo = null;
    target.etPhone = null;
    target.uploadImageView = null;
    target.ivSampleIdCard = null;
  }
}
