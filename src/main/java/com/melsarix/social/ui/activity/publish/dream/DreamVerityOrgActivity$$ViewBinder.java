/*
 * Binds the toolbar, step icon, both text fields, both upload views, the card list and the
 * add-card row into the fields of DreamVerityOrgActivity. Each view is required and cast to its
 * field's type, so a missing view or a wrong type fails at bind time. No click listeners are
 * attached here, because the activity sets the add-card and card-selection listeners itself in
 * initBankCardList. unbind clears the same eight fields, and onCreate relies on all of them being
 * set after ButterKnife.bind returns.
 */
package com.melsarix.social.ui.activity.publish.dream;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.UploadImageView;

public class DreamVerityOrgActivity$$ViewBinder<T extends DreamVerityOrgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_legal_name, "field 'etLegalName'");
    target.etLegalName = finder.castView(view, R.id.et_legal_name, "field 'etLegalName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // The license view is bound to uploadImageLicense, which initUploadImageArray then places in
    // slot 0 of the upload array.
    view = finder.findRequiredView(source, R.id.v_upload_image_license, "field 'uploadImageLicense'");
    target.uploadImageLicense = finder.castView(view, R.id.v_upload_image_license, "field 'uploadImageLicense'");
    // The view with the "other" id fills uploadImageProve, which becomes slot 1 of the upload
    // array.
    view = finder.findRequiredView(source, R.id.v_upload_image_other, "field 'uploadImageProve'");
    target.uploadImageProve = finder.castView(view, R.id.v_upload_image_other, "field 'uploadImageProve'");
    view = finder.findRequiredView(source, R.id.rv_band_card, "field 'rvBandCard'");
    target.rvBandCard = finder.castView(view, R.id.rv_band_card, "field 'rvBandCard'");
    view = finder.findRequiredView(source, R.id.ll_add_bank, "field 'llAddBank'");
    target.llAddBank = finder.castView(view, R.id.ll_add_bank, "field 'llAddBank'");
    view = finder.findRequiredView(source, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
    target.ivToolbarStep = finder.castView(view, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
  }

  /**
   * Only these fields are cleared; the upload array built from them still refers to the two upload
   * views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etLegalName = null;
    target.etPhone = null;
    target.uploadImageLicense = null;
    target.uploadImageProve = null;
    target.rvBandCard = null;
    target.llAddBank = null;
    target.ivToolbarStep = null;
  }
}
