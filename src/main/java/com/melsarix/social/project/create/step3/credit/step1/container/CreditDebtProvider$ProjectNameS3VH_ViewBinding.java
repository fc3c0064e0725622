/*
 * Binds the twelve view fields of a CreditDebtProvider.ProjectNameS3VH holder to the views in an
 * inflated layout, and later releases them. The constructor fills each field from the source view
 * by resource id. unbind() clears those same fields and then drops the holder reference, so it can
 * succeed only once.
 */
package com.melsarix.social.project.create.step3.credit.step1.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.SelectTextView;
import com.melsarix.social.ui.view.SelectableTextView;

public class CreditDebtProvider$ProjectNameS3VH_ViewBinding<T extends CreditDebtProvider.ProjectNameS3VH> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses Butter Knife's required-view helper, which fails when the id is absent or the
   * view is not of the requested class; the quoted field name goes into that failure message.
   */
  public CreditDebtProvider$ProjectNameS3VH_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvTitle'", TextView.class);
    target.tvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_select1, "field 'tvSelect1'", SelectableTextView.class);
    target.tvSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_select2, "field 'tvSelect2'", SelectableTextView.class);
    target.tvSelect3 = Utils.findRequiredViewAsType(source, R.id.tv_select3, "field 'tvSelect3'", SelectableTextView.class);
    target.rlDetailRoot = Utils.findRequiredViewAsType(source, R.id.rl_detail_root, "field 'rlDetailRoot'", ViewGroup.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", SelectTextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", SelectTextView.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", SelectTextView.class);
    target.tvMoney4 = Utils.findRequiredViewAsType(source, R.id.tv_money4, "field 'tvMoney4'", SelectTextView.class);
    target.llInputRoot = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInputRoot'", ViewGroup.class);
    target.etCustomIncome = Utils.findRequiredViewAsType(source, R.id.et_project_edit_money_content, "field 'etCustomIncome'", EditText.class);
  }

  /**
   * Nulls every field the constructor set so the holder no longer references the views; a second
   * call finds target already null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    this.target = null;
  }
}
