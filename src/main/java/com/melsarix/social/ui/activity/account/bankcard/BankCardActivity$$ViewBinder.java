/*
 * Looks up the five views of the bank card screen by resource id in the given source and stores
 * each one, cast to its field's type, into a BankCardActivity. unbind later clears the same five
 * fields.
 */
package com.melsarix.social.ui.activity.account.bankcard;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class BankCardActivity$$ViewBinder<T extends com.melsarix.social.ui.activity.account.bankcard.BankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every one
    // of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rl_item, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.rl_item, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_receiver_name, "field 'tvReceiverName'");
    target.tvReceiverName = finder.castView(view, R.id.tv_receiver_name, "field 'tvReceiverName'");
    view = finder.findRequiredView(source, R.id.tv_bank_detail, "field 'tvBankDetail'");
    target.tvBankDetail = finder.castView(view, R.id.tv_bank_detail, "field 'tvBankDetail'");
    // No cast is needed here, because line is declared as a plain View.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.relativeLayout = null;
    target.ivBankLogo = null;
    target.tvReceiverName = null;
    target.tvBankDetail = null;
    target.line = null;
  }
}
