/*
 * Butter Knife view binder for ProjetBankVH: bind looks up the seven required views of the bank
 * card layout, covering the edit and display containers, the number field, bank name texts, holder
 * info and logo, and assigns them to the holder's fields. The ProjetBankVH constructor uses these
 * fields right after super, so they have to be filled by then.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectBankProvider$ProjetBankVH$$ViewBinder<T extends ProjectBankProvider.ProjetBankVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required; a layout missing any of these ids makes binding fail rather than
   * leaving a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_name_check, "field 'tvBankNameCheck'");
    target.tvBankNameCheck = finder.<TextView>castView(view, R.id.tv_bank_name_check, "field 'tvBankNameCheck'");
    view = finder.findRequiredView(source, R.id.et_project_bank_code, "field 'etProjectBankCode'");
    target.etProjectBankCode = finder.<EditText>castView(view, R.id.et_project_bank_code, "field 'etProjectBankCode'");
    view = finder.findRequiredView(source, R.id.iv_bank_image, "field 'ivBankImage'");
    target.ivBankImage = finder.<ImageView>castView(view, R.id.iv_bank_image, "field 'ivBankImage'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.<TextView>castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_person_info, "field 'tvPersonInfo'");
    target.tvPersonInfo = finder.<TextView>castView(view, R.id.tv_person_info, "field 'tvPersonInfo'");
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
    target.llEdit = finder.<LinearLayout>castView(view, R.id.ll_edit, "field 'llEdit'");
    view = finder.findRequiredView(source, R.id.ll_display, "field 'llDisplay'");
    target.llDisplay = finder.<LinearLayout>castView(view, R.id.ll_display, "field 'llDisplay'");
  }

  /**
   * All seven fields are nulled, but the listeners attached in the holder's constructor remain on
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvBankNameCheck = null;
    target.etProjectBankCode = null;
    target.ivBankImage = null;
    target.tvBankName = null;
    target.tvPersonInfo = null;
    target.llEdit = null;
    target.llDisplay = null;
  };
}
