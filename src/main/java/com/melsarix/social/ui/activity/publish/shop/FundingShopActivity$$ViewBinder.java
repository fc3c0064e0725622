/*
 * Looks up each of the activity's five input fields by id in the given source and stores it in the
 * matching package-visible field. unbind clears those fields again.
 */
package com.melsarix.social.ui.activity.publish.shop;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class FundingShopActivity$$ViewBinder<T extends com.melsarix.social.ui.activity.publish.shop.FundingShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is missing from the source, and the
    // description string names the field in that error. Each lookup is followed by a cast to
    // EditText.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = (EditText) finder.castView(view, R.id.et_tel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = (EditText) finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_brand, "field 'etBrand'");
    target.etBrand = (EditText) finder.castView(view, R.id.et_brand, "field 'etBrand'");
    view = finder.findRequiredView(source, R.id.et_region, "field 'etRegion'");
    target.etRegion = (EditText) finder.castView(view, R.id.et_region, "field 'etRegion'");
  }

  /**
   * Nulling the fields means the activity no longer holds references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.etName = null;
    target.etTel = null;
    target.etTitle = null;
    target.etBrand = null;
    target.etRegion = null;
  }
}
