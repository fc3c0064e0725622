/*
 * Connects the nine text view fields of ProjectHospitalInfoAndAccountVH to views in the row
 * layout. bind looks up each view by resource id in the source and casts it to the field's type,
 * and unbind clears the same fields. ButterKnife finds this class by name, the holder's binary
 * class name plus "$$ViewBinder", so renaming either class breaks the lookup. bind must run before
 * the holder sets any text.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectHospitalInfoAndAccountProvider$ProjectHospitalInfoAndAccountVH$$ViewBinder<T extends ProjectHospitalInfoAndAccountProvider.ProjectHospitalInfoAndAccountVH> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from source, and castView throws when the view
   * has the wrong type. The quoted field name only appears in those error messages. A layout
   * change that drops or retypes one of these views therefore fails here at bind time, not later
   * on setText.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName'");
    target.tvPatientName = finder.castView(view, R.id.tv_patient_name, "field 'tvPatientName'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
    view = finder.findRequiredView(source, R.id.tv_hospital_number, "field 'tvHospitalNumber'");
    target.tvHospitalNumber = finder.castView(view, R.id.tv_hospital_number, "field 'tvHospitalNumber'");
    view = finder.findRequiredView(source, R.id.tv_hospital_depertment, "field 'tvHospitalDepertment'");
    target.tvHospitalDepertment = finder.castView(view, R.id.tv_hospital_depertment, "field 'tvHospitalDepertment'");
    view = finder.findRequiredView(source, R.id.tv_hospital_bed_no, "field 'tvHospitalBedNo'");
    target.tvHospitalBedNo = finder.castView(view, R.id.tv_hospital_bed_no, "field 'tvHospitalBedNo'");
    view = finder.findRequiredView(source, R.id.tv_hospital_account_name, "field 'tvHospitalAccountName'");
    target.tvHospitalAccountName = finder.castView(view, R.id.tv_hospital_account_name, "field 'tvHospitalAccountName'");
    view = finder.findRequiredView(source, R.id.tv_bank_account_name, "field 'tvBankAccountName'");
    target.tvBankAccountName = finder.castView(view, R.id.tv_bank_account_name, "field 'tvBankAccountName'");
    view = finder.findRequiredView(source, R.id.tv_bank_card_account, "field 'tvBankCardAccount'");
    target.tvBankCardAccount = finder.castView(view, R.id.tv_bank_card_account, "field 'tvBankCardAccount'");
    view = finder.findRequiredView(source, R.id.tv_subbranch_address, "field 'tvSubbranchAddress'");
    target.tvSubbranchAddress = finder.castView(view, R.id.tv_subbranch_address, "field 'tvSubbranchAddress'");
  }

  /**
   * Sets every field assigned in bind back to null, so the holder no longer references the views.
   * After this the holder's own bind would hit null fields until the views are bound again.
   */
  @Override public void unbind(T target) {
    target.tvPatientName = null;
    target.tvHospitalName = null;
    target.tvHospitalNumber = null;
    target.tvHospitalDepertment = null;
    target.tvHospitalBedNo = null;
    target.tvHospitalAccountName = null;
    target.tvBankAccountName = null;
    target.tvBankCardAccount = null;
    target.tvSubbranchAddress = null;
  }
}
