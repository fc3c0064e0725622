/*
 * Connects a LoveRadioMoneyProviderVH to its row layout: the constructor looks up the money and
 * number input fields by id and stores them in the holder, and unbind nulls both and drops the
 * target.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class LoveRadioMoneyProvider$LoveRadioMoneyProviderVH_ViewBinding<T extends LoveRadioMoneyProvider.LoveRadioMoneyProviderVH> implements Unbinder {
  protected T target;

  public LoveRadioMoneyProvider$LoveRadioMoneyProviderVH_ViewBinding(T target, View source) {
    this.target = target;

    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMoney = null;
    target.etNumber = null;

    this.target = null;
  }
}
