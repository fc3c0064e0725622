/*
 * Connects each annotated view field of ProjectNameS3VH to the view with the matching id inside
 * the row, and clears those fields again on unbind. bind looks up each view as required, giving a
 * field description for the error raised when the id is absent. It then casts the view to the
 * field's declared type. unbind nulls the same twelve fields, so the holder stops referring to the
 * row's views.
 */
package com.melsarix.social.project.create.step3.credit.step1.container;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * The type bound T lets one binder serve ProjectNameS3VH and any subclass of it.
 */
public class CreditIncomeProvider$ProjectNameS3VH$$ViewBinder<T extends CreditIncomeProvider.ProjectNameS3VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the failure message when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_project_edit_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_project_edit_label, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_select1, "field 'tvSelect1'");
    target.tvSelect1 = finder.castView(view, R.id.tv_select1, "field 'tvSelect1'");
    view = finder.findRequiredView(source, R.id.tv_select2, "field 'tvSelect2'");
    target.tvSelect2 = finder.castView(view, R.id.tv_select2, "field 'tvSelect2'");
    view = finder.findRequiredView(source, R.id.tv_select3, "field 'tvSelect3'");
    target.tvSelect3 = finder.castView(view, R.id.tv_select3, "field 'tvSelect3'");
    view = finder.findRequiredView(source, R.id.rl_detail_root, "field 'rlDetailRoot'");
    target.rlDetailRoot = finder.castView(view, R.id.rl_detail_root, "field 'rlDetailRoot'");
    view = finder.findRequiredView(source, R.id.tv_money1, "field 'tvMoney1'");
    target.tvMoney1 = finder.castView(view, R.id.tv_money1, "field 'tvMoney1'");
    view = finder.findRequiredView(source, R.id.tv_money2, "field 'tvMoney2'");
    target.tvMoney2 = finder.castView(view, R.id.tv_money2, "field 'tvMoney2'");
    view = finder.findRequiredView(source, R.id.tv_money3, "field 'tvMoney3'");
    target.tvMoney3 = finder.castView(view, R.id.tv_money3, "field 'tvMoney3'");
    view = finder.findRequiredView(source, R.id.tv_money4, "field 'tvMoney4'");
    target.tvMoney4 = finder.castView(view, R.id.tv_money4, "field 'tvMoney4'");
    view = finder.findRequiredView(source, R.id.ll_input, "field 'llInputRoot'");
    target.llInputRoot = finder.castView(view, R.id.ll_input, "field 'llInputRoot'");
    view = finder.findRequiredView(source, R.id.et_project_edit_money_content, "field 'etCustomIncome'");
    target.etCustomIncome = finder.castView(view, R.id.et_project_edit_money_content, "field 'etCustomIncome'");
  }

  /**
   * Nulls exactly the fields that bind set; the holder's view fields must not be used again until
   * it is bound again.
   */
  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSelect1 = null;
    target.tvSelect2 = null;
    target.tvSelect3 = null;
    target.rlDetailRoot = null;
    target.tvMoney1 = null;
    target.tvMoney2 = null;
    target.tvMoney3 = null;
    target.tvMoney4 = null;
    target.llInputRoot = null;
    target.etCustomIncome = null;
  }
}
