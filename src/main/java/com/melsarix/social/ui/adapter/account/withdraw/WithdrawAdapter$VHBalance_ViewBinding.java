/*
 * Butterknife binder for the balance row: the constructor finds the required EditText ed_money in
 * the row view and stores it in VHBalance.edMoney. unbind clears that field and the target, and a
 * second call throws IllegalStateException.
 */
package com.melsarix.social.ui.adapter.account.withdraw;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class WithdrawAdapter$VHBalance_ViewBinding<T extends WithdrawAdapter.VHBalance> implements Unbinder {
  protected T target;

  public WithdrawAdapter$VHBalance_ViewBinding(T target, View source) {
    this.target = target;

    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edMoney = null;

    this.target = null;
  }
}
