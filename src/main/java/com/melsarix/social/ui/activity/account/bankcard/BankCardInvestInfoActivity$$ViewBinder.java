/*
 * Finds the four views of the card detail screen by id in the source, casts each one to its
 * field's type and stores it on a BankCardInvestInfoActivity. unbind sets the same four fields
 * back to null.
 */
package com.melsarix.social.ui.activity.account.bankcard;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class BankCardInvestInfoActivity$$ViewBinder<T extends com.melsarix.social.ui.activity.account.bankcard.BankCardInvestInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description, so the layout
    // must define all four ids.
    view = finder.findRequiredView(source, R.id.tv_card_no, "field 'tvCardNO'");
    target.tvCardNO = finder.castView(view, R.id.tv_card_no, "field 'tvCardNO'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
  }

  @Override public void unbind(T target) {
    target.tvCardNO = null;
    target.ivLogo = null;
    target.tvBankName = null;
    target.tvPhone = null;
  }
}
