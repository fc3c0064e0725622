/*
 * Binds the nine views of the bank-card row into the fields of a ProjetBankVH and clears them
 * again. The constructor finds each view by id with Utils.findRequiredViewAsType, which throws
 * when a view is missing or has the wrong type. The quoted field name is used only in that error
 * message. unbind nulls every field and then the target, so it can run once per binding.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectBankProvider$ProjetBankVH_ViewBinding<T extends ProjectBankProvider.ProjetBankVH> implements Unbinder {
  protected T target;

  public ProjectBankProvider$ProjetBankVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBankNameCheck = Utils.findRequiredViewAsType(source, R.id.tv_bank_name_check, "field 'tvBankNameCheck'", TextView.class);
    target.etProjectBankCode = Utils.findRequiredViewAsType(source, R.id.et_project_bank_code, "field 'etProjectBankCode'", EditText.class);
    target.ivBankImage = Utils.findRequiredViewAsType(source, R.id.iv_bank_image, "field 'ivBankImage'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tvPersonInfo'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.llDisplay = Utils.findRequiredViewAsType(source, R.id.ll_display, "field 'llDisplay'", LinearLayout.class);
    // The two camera fields are bound to ids whose names differ from the field names, so search by
    // id when changing the layout.
    target.camera = Utils.findRequiredViewAsType(source, R.id.iv_project_verify_self_camera, "field 'camera'", ImageView.class);
    target.cameraTips = Utils.findRequiredViewAsType(source, R.id.iv_project_verify_self_camera_tips, "field 'cameraTips'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBankNameCheck = null;
    target.etProjectBankCode = null;
    target.ivBankImage = null;
    target.tvBankName = null;
    target.tvPersonInfo = null;
    target.llEdit = null;
    target.llDisplay = null;
    target.camera = null;
    target.cameraTips = null;

    this.target = null;
  }
}
