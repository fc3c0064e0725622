/*
 * Binds the seven views of the bank card form into a BankCardAddPrivateFragment, and clears them
 * again. bind and unbind cover the same fields.
 */
package com.melsarix.social.ui.fragment.account.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class BankCardAddPrivateFragment$$ViewBinder<T extends BankCardAddPrivateFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field text, e.g. "field 'etIDNO'", when the id is
   * absent. castView fails the same way when the view has a different type. A layout missing any
   * of these ids therefore cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_bank_name, "field 'llBankName'");
    target.llBankName = finder.castView(view, R.id.ll_bank_name, "field 'llBankName'");
    view = finder.findRequiredView(source, R.id.et_realName, "field 'etRealName'");
    target.etRealName = finder.castView(view, R.id.et_realName, "field 'etRealName'");
    view = finder.findRequiredView(source, R.id.et_ID_NO, "field 'etIDNO'");
    target.etIDNO = finder.castView(view, R.id.et_ID_NO, "field 'etIDNO'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
  }

  /**
   * After this every bound field is null, so a later read fails rather than reaching a stale view.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvBankName = null;
    target.tvAddress = null;
    target.llBankName = null;
    target.etRealName = null;
    target.etIDNO = null;
    target.confirm = null;
  }
}
