/*
 * Finds the six views of a bank card row (logo, bank name, manager icon, card number, holder name
 * and logo background) and stores them in the matching BankCardListAdapter.VHItem fields. Each
 * lookup requires the view to exist with the given type. unbind nulls all six fields and the
 * target, and throws IllegalStateException if it is called again.
 */
package com.melsarix.social.ui.adapter.account.bankcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class BankCardListAdapter$VHItem_ViewBinding<T extends BankCardListAdapter.VHItem> implements Unbinder {
  protected T target;

  public BankCardListAdapter$VHItem_ViewBinding(T target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.manager = Utils.findRequiredViewAsType(source, R.id.manager, "field 'manager'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    // The logoBackground field is bound as an ImageView, though the adapter only sets its
    // background.
    target.logoBackground = Utils.findRequiredViewAsType(source, R.id.logoBackground, "field 'logoBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logo = null;
    target.bank = null;
    target.manager = null;
    target.number = null;
    target.nickname = null;
    target.logoBackground = null;

    this.target = null;
  }
}
