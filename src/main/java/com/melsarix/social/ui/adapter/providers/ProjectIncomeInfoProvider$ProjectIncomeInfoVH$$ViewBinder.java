/*
 * Connects each bound field of ProjectIncomeInfoVH to its view in the inflated row, and clears
 * those fields again on unbind. bind looks up each view by id and casts it to the field's declared
 * type. Fields are assigned in the order they are declared in the holder.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectIncomeInfoProvider$ProjectIncomeInfoVH$$ViewBinder<T extends ProjectIncomeInfoProvider.ProjectIncomeInfoVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from the row, so
    // every listed id must exist in item_project_edit_income_info.
    view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    // castView converts the found view to the field's type. The same id and field name are passed
    // so that a type mismatch can be reported for this field.
    target.ivProjectEditIcon = finder.castView(view, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    target.tvProjectEditLabel = finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'");
    target.tvProjectEditHelp = finder.castView(view, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    target.tvProjectEditAsy = finder.castView(view, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    view = finder.findRequiredView(source, R.id.toggle, "field 'toggle'");
    target.toggle = finder.castView(view, R.id.toggle, "field 'toggle'");
    // The income text and slider are bound here, before the holder constructor goes on to attach
    // listeners to them.
    view = finder.findRequiredView(source, R.id.tvIncome, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tvIncome, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.msbIncome, "field 'msbIncome'");
    target.msbIncome = finder.castView(view, R.id.msbIncome, "field 'msbIncome'");
    view = finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.msbTotalMoney, "field 'msbTotalMoney'");
    target.msbTotalMoney = finder.castView(view, R.id.msbTotalMoney, "field 'msbTotalMoney'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field, leaving the holder with no view references. Any later access to
    // these fields would then meet null.
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditHelp = null;
    target.tvProjectEditAsy = null;
    target.toggle = null;
    target.tvIncome = null;
    target.msbIncome = null;
    target.tvTotalMoney = null;
    target.msbTotalMoney = null;
  }
}
