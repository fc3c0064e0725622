/*
 * Butterknife binder for a bank-card row. The constructor looks up four required views in the row
 * (logo, name, detail text and check mark) and writes them into the VHBankItem fields; the lookup
 * fails if any id is absent. unbind nulls those fields and the stored target, so the holder no
 * longer references the views. A second unbind throws IllegalStateException.
 */
package com.melsarix.social.ui.adapter.account.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class WithdrawAdapter$VHBankItem_ViewBinding<T extends WithdrawAdapter.VHBankItem> implements Unbinder {
  protected T target;

  public WithdrawAdapter$VHBankItem_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankDetail = Utils.findRequiredViewAsType(source, R.id.tv_bank_detail, "field 'tvBankDetail'", TextView.class);
    target.itemBankChecked = Utils.findRequiredViewAsType(source, R.id.item_bank_checked, "field 'itemBankChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBankLogo = null;
    target.tvBankName = null;
    target.tvBankDetail = null;
    target.itemBankChecked = null;

    this.target = null;
  }
}
