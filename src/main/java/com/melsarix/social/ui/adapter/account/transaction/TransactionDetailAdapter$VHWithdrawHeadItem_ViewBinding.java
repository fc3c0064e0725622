/*
 * Fills and clears the amount, bank name and bank account text views of the withdraw summary
 * holder. Each lookup throws when its id is missing or is not a TextView. unbind nulls the three
 * fields and then the target, which is what makes a repeated unbind throw IllegalStateException.
 */
package com.melsarix.social.ui.adapter.account.transaction;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class TransactionDetailAdapter$VHWithdrawHeadItem_ViewBinding<T extends TransactionDetailAdapter.VHWithdrawHeadItem> implements Unbinder {
  protected T target;

  public TransactionDetailAdapter$VHWithdrawHeadItem_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAmount = null;
    target.tvBankName = null;
    target.tvBankAccount = null;

    this.target = null;
  }
}
