/*
 * Assigns the holder, card number, logo and bank name views of BankCardInfoActivity from its
 * layout by id, and nulls all four on unbind.
 */
package com.melsarix.social.ui.activity.account.bankcard;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melsarix.social.R;

public class BankCardInfoActivity$$ViewBinder<T extends BankCardInfoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field label if its id is missing, so the layout must
    // contain all four views.
    view = finder.findRequiredView(source, R.id.tv_holder, "field 'tvHolder'");
    target.tvHolder = finder.castView(view, R.id.tv_holder, "field 'tvHolder'");
    view = finder.findRequiredView(source, R.id.tv_card_no, "field 'tvCardNO'");
    target.tvCardNO = finder.castView(view, R.id.tv_card_no, "field 'tvCardNO'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
  }

  /**
   * Only the references are cleared; the views are untouched.
   */
  @Override public void unbind(T target) {
    target.tvHolder = null;
    target.tvCardNO = null;
    target.ivLogo = null;
    target.tvBankName = null;
  }
}
