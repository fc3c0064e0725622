/*
 * Fills the two @Bind fields of BankAdapter.VHItem from the row view when the holder's constructor
 * calls ButterKnife.bind, and nulls them again on unbind.
 */
package com.melsarix.social.ui.adapter.account.bankcard;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class BankAdapter$VHItem$$ViewBinder<T extends BankAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_receiver_name, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.tv_receiver_name, "field 'bankName'");
  }

  @Override public void unbind(T target) {
    target.ivBankLogo = null;
    target.bankName = null;
  }
}
