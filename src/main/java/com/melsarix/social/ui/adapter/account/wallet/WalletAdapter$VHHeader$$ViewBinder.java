/*
 * Wires WalletAdapter.VHHeader for ButterKnife. It binds the bank card count field and attaches
 * click handlers to the bank card row and the withdraw view. Those handlers call the holder's
 * annotated methods.
 */
package com.melsarix.social.ui.adapter.account.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class WalletAdapter$VHHeader$$ViewBinder<T extends WalletAdapter.VHHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The bank card count view, the bank card row and the withdraw view must all exist in the
    // header layout, or binding fails with the quoted name.
    view = finder.findRequiredView(source, R.id.tv_bank_card_num, "field 'tvBankCardNum'");
    target.tvBankCardNum = finder.castView(view, R.id.tv_bank_card_num, "field 'tvBankCardNum'");
    view = finder.findRequiredView(source, R.id.ll_bank_card, "method 'onClickLookBankCard'");
    // DebouncingOnClickListener passes a tap to doClick only while debounced clicks are enabled.
    // It turns them off until the main thread re-enables them, so a rapid double tap is handled
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLookBankCard();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw, "method 'onClickWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickWithdraw();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field is cleared. The click listeners set in bind stay on their views.
    target.tvBankCardNum = null;
  }
}
