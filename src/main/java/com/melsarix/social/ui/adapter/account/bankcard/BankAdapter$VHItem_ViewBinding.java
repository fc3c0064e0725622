/*
 * Looks up the bank row's logo and name views and stores them in the VHItem fields. unbind nulls
 * both fields and the target, so a second unbind throws IllegalStateException.
 */
package com.melsarix.social.ui.adapter.account.bankcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class BankAdapter$VHItem_ViewBinding<T extends BankAdapter.VHItem> implements Unbinder {
  protected T target;

  public BankAdapter$VHItem_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    // The name field is filled from the tv_receiver_name view.
    target.bankName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'bankName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBankLogo = null;
    target.bankName = null;

    this.target = null;
  }
}
