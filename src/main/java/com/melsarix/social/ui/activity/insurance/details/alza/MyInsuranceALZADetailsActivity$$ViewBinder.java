/*
 * Binds the views of MyInsuranceALZADetailsActivity to its fields, wires both buttons to its
 * onClick, and clears those fields on unbind. bind must run after the layout is set, because every
 * lookup is required and fails when the id is absent from source.
 */
package com.melsarix.social.ui.activity.insurance.details.alza;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

// Generated code from Butter Knife. Do not modify!
public class MyInsuranceALZADetailsActivity$$ViewBinder<T extends com.melsarix.social.ui.activity.insurance.details.alza.MyInsuranceALZADetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id in source and cast to the field's type; the description string names
   * the field in the error raised when the lookup fails.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rvContent = finder.castView((View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"), R.id.rv_content, "field 'rvContent'");
    // One lookup serves both the btnInsurance field and its click handler, so the same View gets
    // the field value and the listener.
    view = (View) finder.findRequiredView(source, R.id.btn_insurance, "field 'btnInsurance' and method 'onClick'");
    target.btnInsurance = finder.castView(view, R.id.btn_insurance, "field 'btnInsurance'");
    // The listener forwards to onClick, which tells the two buttons apart by view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_custom_service, "field 'btnCustomService' and method 'onClick'");
    target.btnCustomService = finder.castView(view, R.id.btn_custom_service, "field 'btnCustomService'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.llFailure = finder.castView((View) finder.findRequiredView(source, R.id.ll_failure, "field 'llFailure'"), R.id.ll_failure, "field 'llFailure'");
    target.vs = finder.castView((View) finder.findRequiredView(source, R.id.vs, "field 'vs'"), R.id.vs, "field 'vs'");
  }

  /**
   * Nulls every field that bind set, so the activity keeps no view references after unbind.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rvContent = null;
    target.btnInsurance = null;
    target.btnCustomService = null;
    target.llFailure = null;
    target.vs = null;
  }
}
