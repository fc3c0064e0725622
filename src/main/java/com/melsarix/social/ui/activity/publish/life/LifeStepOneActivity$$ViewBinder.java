/*
 * Fills the sixteen view fields of the life-step-one activity from a layout source, and clears
 * them again. bind looks up each id as a required view, then casts it to the field's declared type
 * with the same id. It passes a text naming the field, so a missing or wrongly typed view is
 * reported against that field. unbind nulls the same fields so the activity stops holding those
 * views. The lookups follow the order in which the activity declares its fields.
 */
package com.melsarix.social.ui.activity.publish.life;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * Typed on T so that subclasses of the activity can reuse the same bindings.
 */
public class LifeStepOneActivity$$ViewBinder<T extends LifeStepOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One view reference is reused for every lookup. Each castView must come right after its own
    // findRequiredView, before the next lookup replaces the reference.
    View view;
    view = finder.findRequiredView(source, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
    target.ivToolbarStep = finder.castView(view, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.goal_amount, "field 'goalAmount'");
    target.goalAmount = finder.castView(view, R.id.goal_amount, "field 'goalAmount'");
    view = finder.findRequiredView(source, R.id.annualized_yield, "field 'annualizedYield'");
    target.annualizedYield = finder.castView(view, R.id.annualized_yield, "field 'annualizedYield'");
    view = finder.findRequiredView(source, R.id.tv_current_time, "field 'tvCurrentTime'");
    target.tvCurrentTime = finder.castView(view, R.id.tv_current_time, "field 'tvCurrentTime'");
    view = finder.findRequiredView(source, R.id.tv_current_day, "field 'tvCurrentDay'");
    target.tvCurrentDay = finder.castView(view, R.id.tv_current_day, "field 'tvCurrentDay'");
    view = finder.findRequiredView(source, R.id.markSeekBar, "field 'markSeekBar'");
    target.markSeekBar = finder.castView(view, R.id.markSeekBar, "field 'markSeekBar'");
    // The two switches and the seek bar are cast to widget-library types. The layout must use
    // those classes, or a subclass of them, at these ids.
    view = finder.findRequiredView(source, R.id.supporter_address_switch, "field 'supporterAddressSwitch'");
    target.supporterAddressSwitch = finder.castView(view, R.id.supporter_address_switch, "field 'supporterAddressSwitch'");
    view = finder.findRequiredView(source, R.id.privacy_project_switch, "field 'privacyProjectSwitch'");
    target.privacyProjectSwitch = finder.castView(view, R.id.privacy_project_switch, "field 'privacyProjectSwitch'");
    view = finder.findRequiredView(source, R.id.et_brand, "field 'etBrand'");
    target.etBrand = finder.castView(view, R.id.et_brand, "field 'etBrand'");
    view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation'");
    target.llLocation = finder.castView(view, R.id.ll_location, "field 'llLocation'");
    view = finder.findRequiredView(source, R.id.tv_location_region, "field 'tvLocationRegion'");
    target.tvLocationRegion = finder.castView(view, R.id.tv_location_region, "field 'tvLocationRegion'");
    // The field is declared as a TextView, so this cast also accepts an EditText, which extends
    // TextView.
    view = finder.findRequiredView(source, R.id.et_location_detail, "field 'etLocationDetail'");
    target.etLocationDetail = finder.castView(view, R.id.et_location_detail, "field 'etLocationDetail'");
    view = finder.findRequiredView(source, R.id.sale_product_title, "field 'saleProductTitle'");
    target.saleProductTitle = finder.castView(view, R.id.sale_product_title, "field 'saleProductTitle'");
    view = finder.findRequiredView(source, R.id.product_detail_content, "field 'productDetailContent'");
    target.productDetailContent = finder.castView(view, R.id.product_detail_content, "field 'productDetailContent'");
    // Cast to the custom UploadImageView type, so a plain view at this id would fail the cast.
    view = finder.findRequiredView(source, R.id.v_upload_image, "field 'uploadImageView'");
    target.uploadImageView = finder.castView(view, R.id.v_upload_image, "field 'uploadImageView'");
  }

  /**
   * Only bound view fields are cleared. The presenter and dateFormat are not touched, so their
   * cleanup stays with the activity's onDestroy.
   */
  @Override
  public void unbind(T target) {
    target.ivToolbarStep = null;
    target.toolbar = null;
    target.goalAmount = null;
    target.annualizedYield = null;
    target.tvCurrentTime = null;
    target.tvCurrentDay = null;
    target.markSeekBar = null;
    target.supporterAddressSwitch = null;
    target.privacyProjectSwitch = null;
    target.etBrand = null;
    target.llLocation = null;
    target.tvLocationRegion = null;
    target.etLocationDetail = null;
    target.saleProductTitle = null;
    target.productDetailContent = null;
    target.uploadImageView = null;
  }
}
