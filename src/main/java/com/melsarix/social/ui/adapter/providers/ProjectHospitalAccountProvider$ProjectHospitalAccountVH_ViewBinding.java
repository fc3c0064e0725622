/*
 * Binds the eight views of the hospital bank account row into a ProjectHospitalAccountVH and
 * releases them again. The constructor looks up each view under its layout id, casts it and stores
 * it in the matching holder field. unbind() then sets every one of those fields to null, and it
 * may run only once per binding.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectHospitalAccountProvider$ProjectHospitalAccountVH_ViewBinding<T extends ProjectHospitalAccountProvider.ProjectHospitalAccountVH> implements Unbinder {
  protected T target;

  /**
   * Utils.findRequiredViewAsType throws if a view is absent or is another type, and the quoted
   * field name appears in that error. So a layout that lacks any of these ids fails here, when the
   * holder is built, not later during binding.
   */
  public ProjectHospitalAccountProvider$ProjectHospitalAccountVH_ViewBinding(T target, View source) {
    this.target = target;

    target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.etHospitalBankAccountName = Utils.findRequiredViewAsType(source, R.id.et_hospital_bank_account_name, "field 'etHospitalBankAccountName'", EditText.class);
    target.tvHospitalBankType = Utils.findRequiredViewAsType(source, R.id.tv_hospital_bank_type, "field 'tvHospitalBankType'", TextView.class);
    target.etHospitalBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_hospital_bank_account_number, "field 'etHospitalBankAccountNumber'", EditText.class);
    target.etHospitalBankAddress = Utils.findRequiredViewAsType(source, R.id.et_hospital_bank_address, "field 'etHospitalBankAddress'", EditText.class);
    target.camera = Utils.findRequiredViewAsType(source, R.id.iv_project_verify_hospital_camera, "field 'camera'", ImageView.class);
    target.cameraTips = Utils.findRequiredViewAsType(source, R.id.iv_project_verify_hospital_camera_tips, "field 'cameraTips'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.etHospitalBankAccountName = null;
    target.tvHospitalBankType = null;
    target.etHospitalBankAccountNumber = null;
    target.etHospitalBankAddress = null;
    target.camera = null;
    target.cameraTips = null;

    // Dropping the holder reference also keeps this binding from holding on to the row's views.
    this.target = null;
  }
}
