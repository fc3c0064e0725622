/*
 * Connects a WalletAdapter.VHHeader to its header view. It fills tvBankCardNum, and sends taps on
 * the bank card row and on the withdraw text to the holder's onClickLookBankCard and
 * onClickWithdraw. The constructor does all the lookup and wiring; unbind undoes it once.
 */
package com.melsarix.social.ui.adapter.account.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class WalletAdapter$VHHeader_ViewBinding<T extends WalletAdapter.VHHeader> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here so unbind can detach their listeners, since the holder has no
   * field for them.
   */
  private View bankCardView;

  private View withdrawView;

  /**
   * Each findRequired call throws when the layout lacks the id, naming the field or method in the
   * message, so a layout change fails at bind time.
   */
  public WalletAdapter$VHHeader_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBankCardNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_num, "field 'tvBankCardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank_card, "method 'onClickLookBankCard'");
    bankCardView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one was just handled, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLookBankCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClickWithdraw'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWithdraw();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBankCardNum = null;

    bankCardView.setOnClickListener(null);
    bankCardView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;

    this.target = null;
  }
}
