/*
 * Binds the nine read-only text views of the combined patient, hospital and bank account summary
 * row into its holder. The constructor finds each view by layout id and casts it, and unbind()
 * clears the same fields once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectHospitalInfoAndAccountProvider$ProjectHospitalInfoAndAccountVH_ViewBinding<T extends ProjectHospitalInfoAndAccountProvider.ProjectHospitalInfoAndAccountVH> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its view is missing or is another type, naming the field. So this layout
   * has to contain all nine ids.
   */
  public ProjectHospitalInfoAndAccountProvider$ProjectHospitalInfoAndAccountVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvHospitalNumber = Utils.findRequiredViewAsType(source, R.id.tv_hospital_number, "field 'tvHospitalNumber'", TextView.class);
    target.tvHospitalDepertment = Utils.findRequiredViewAsType(source, R.id.tv_hospital_depertment, "field 'tvHospitalDepertment'", TextView.class);
    target.tvHospitalBedNo = Utils.findRequiredViewAsType(source, R.id.tv_hospital_bed_no, "field 'tvHospitalBedNo'", TextView.class);
    target.tvHospitalAccountName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_account_name, "field 'tvHospitalAccountName'", TextView.class);
    target.tvBankAccountName = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_name, "field 'tvBankAccountName'", TextView.class);
    target.tvBankCardAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_account, "field 'tvBankCardAccount'", TextView.class);
    target.tvSubbranchAddress = Utils.findRequiredViewAsType(source, R.id.tv_subbranch_address, "field 'tvSubbranchAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() again throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPatientName = null;
    target.tvHospitalName = null;
    target.tvHospitalNumber = null;
    target.tvHospitalDepertment = null;
    target.tvHospitalBedNo = null;
    target.tvHospitalAccountName = null;
    target.tvBankAccountName = null;
    target.tvBankCardAccount = null;
    target.tvSubbranchAddress = null;

    // Once target is null, the binding no longer refers to the holder or its views.
    this.target = null;
  }
}
