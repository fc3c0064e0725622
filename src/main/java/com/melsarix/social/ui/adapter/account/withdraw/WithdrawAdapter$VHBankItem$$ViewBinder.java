/*
 * Binds the four views of a bank card row: the logo, bank name, detail text and checked mark. Each
 * is looked up by id as a required view, so a layout missing one fails at bind time, naming the
 * field in the message.
 */
package com.melsarix.social.ui.adapter.account.withdraw;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class WithdrawAdapter$VHBankItem$$ViewBinder<T extends WithdrawAdapter.VHBankItem> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair finds the view in the source and casts it to the target field's type.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
      target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
      view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
      target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
      view = finder.findRequiredView(source, R.id.tv_bank_detail, "field 'tvBankDetail'");
      target.tvBankDetail = finder.castView(view, R.id.tv_bank_detail, "field 'tvBankDetail'");
      view = finder.findRequiredView(source, R.id.item_bank_checked, "field 'itemBankChecked'");
      target.itemBankChecked = finder.castView(view, R.id.item_bank_checked, "field 'itemBankChecked'");
    }

    /**
     * Clears every bound field so the holder keeps no references to the views.
     */
    @Override public void unbind(T target) {
      target.ivBankLogo = null;
      target.tvBankName = null;
      target.tvBankDetail = null;
      target.itemBankChecked = null;
    }
  }
