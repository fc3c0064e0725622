/*
 * Wires PatientPersonageInfoActivity's annotated views and click handlers for ButterKnife. bind
 * looks up each id in the source, casts it into the matching field, and attaches click listeners
 * that call onClickSex, onClickBirthday and onClickConfirm. unbind clears the view fields so the
 * activity no longer holds them.
 */
package com.melsarix.social.insurance.watson;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class PatientPersonageInfoActivity$$ViewBinder<T extends com.melsarix.social.insurance.watson.PatientPersonageInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // every listed view must exist.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard'");
    target.etIdCard = finder.castView(view, R.id.et_id_card, "field 'etIdCard'");
    view = finder.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClickSex'");
    target.llSex = finder.castView(view, R.id.ll_sex, "field 'llSex'");
    // DebouncingOnClickListener ignores a click that follows too soon after another, so a double
    // tap opens only one dialog.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickSex();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onClickBirthday'");
    target.llBirthday = finder.castView(view, R.id.ll_birthday, "field 'llBirthday'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickBirthday();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The confirm button has no field; it is looked up only to attach the listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickConfirm();
        }
      });
  }

  /**
   * Only the fields are set to null; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.etName = null;
    target.etIdCard = null;
    target.llSex = null;
    target.tvSex = null;
    target.llBirthday = null;
    target.tvBirthday = null;
    target.etPhone = null;
    target.toolbar = null;
  }
}
