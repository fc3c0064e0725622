/*
 * Connects the hospital account holder's six fields to views in its layout. bind finds each
 * required id under the source, failing with the field's name if the view is missing, and casts it
 * to the field's type. The holder constructor uses tvProjectEditLabel, ivProjectEditIcon,
 * tvHospitalBankType and etHospitalBankAccountNumber, so these must be set before that code runs.
 * unbind clears the same six fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import com.melsarix.social.R;

public class ProjectHospitalAccountProvider$ProjectHospitalAccountVH$$ViewBinder<T extends ProjectHospitalAccountProvider.ProjectHospitalAccountVH> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    target.ivProjectEditIcon = finder.castView(view, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    target.tvProjectEditLabel = finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    view = finder.findRequiredView(source, R.id.et_hospital_bank_account_name, "field 'etHospitalBankAccountName'");
    target.etHospitalBankAccountName = finder.castView(view, R.id.et_hospital_bank_account_name, "field 'etHospitalBankAccountName'");
    view = finder.findRequiredView(source, R.id.tv_hospital_bank_type, "field 'tvHospitalBankType'");
    target.tvHospitalBankType = finder.castView(view, R.id.tv_hospital_bank_type, "field 'tvHospitalBankType'");
    view = finder.findRequiredView(source, R.id.et_hospital_bank_account_number, "field 'etHospitalBankAccountNumber'");
    target.etHospitalBankAccountNumber = finder.castView(view, R.id.et_hospital_bank_account_number, "field 'etHospitalBankAccountNumber'");
    view = finder.findRequiredView(source, R.id.et_hospital_bank_address, "field 'etHospitalBankAddress'");
    target.etHospitalBankAddress = finder.castView(view, R.id.et_hospital_bank_address, "field 'etHospitalBankAddress'");
  }

  /**
   * Must null every field that bind sets, so the holder no longer points at the views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.etHospitalBankAccountName = null;
    target.tvHospitalBankType = null;
    target.etHospitalBankAccountNumber = null;
    target.etHospitalBankAddress = null;
  }
}
