/*
 * ButterKnife binder for the money holder. bind finds et_money and et_number in the source and
 * casts them into the holder's EditText fields, and unbind clears both references.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LoveRadioMoneyProvider$LoveRadioMoneyProviderVH$$ViewBinder<T extends LoveRadioMoneyProvider.LoveRadioMoneyProviderVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain both fields.
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder's field references are null, so the fields must not be used again.
    target.etMoney = null;
    target.etNumber = null;
  }
}
