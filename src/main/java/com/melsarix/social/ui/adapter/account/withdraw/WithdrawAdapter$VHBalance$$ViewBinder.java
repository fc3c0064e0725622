/*
 * Binds the money row's EditText: bind finds the required view with id ed_money in the source,
 * casts it and stores it in edMoney; unbind sets the field back to null.
 */
package com.melsarix.social.ui.adapter.account.withdraw;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class WithdrawAdapter$VHBalance$$ViewBinder<T extends WithdrawAdapter.VHBalance> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.ed_money, "field 'edMoney'");
      target.edMoney = finder.castView(view, R.id.ed_money, "field 'edMoney'");
    }

    @Override public void unbind(T target) {
      target.edMoney = null;
    }
  }
