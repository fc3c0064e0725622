/*
 * Fills the view fields of ProjectNameS3VH from the inflated row and clears them again. bind looks
 * up each view by id as required and casts it to the field's type, while unbind sets every field
 * back to null. The holder's constructor uses these fields right after its super call, so they
 * must already be bound by then.
 */
package com.melsarix.social.project.create.step3.credit.step1.container;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CreditFinanceProvider$ProjectNameS3VH$$ViewBinder<T extends CreditFinanceProvider.ProjectNameS3VH> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without one of these ids fails here, naming the field in
   * the message, rather than leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each field takes two steps: find the view by id, then cast it to the declared type, such as
    // ImageView or EditText.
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
   * Unbinding releases the views; a holder must not use them afterwards, since its click and bind
   * code would then dereference null.
   */
  @Override public void unbind(T target) {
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
