/*
 * ButterKnife binding for the amount row: the constructor fills the amount field, the offset hint,
 * the love count text and the extra love checkbox from the row view. VHPay attaches its listeners
 * to these fields, so they can only be set after this runs. unbind clears all four fields and the
 * target, so a second call throws.
 */
package com.melsarix.social.ui.adapter.project.support;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectSupportLoveAdapter$VHPay_ViewBinding<T extends ProjectSupportLoveAdapter.VHPay>
  implements Unbinder {
  protected T target;

  public ProjectSupportLoveAdapter$VHPay_ViewBinding(T target, View source) {
    this.target = target;

    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field "
      + "'totalAmount'", EditText.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_market, "field "
      + "'tvMarket'", TextView.class);
    target.mLoveNum = Utils.findRequiredViewAsType(source, R.id.love_num, "field "
      + "'mLoveNum'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.totalAmount = null;
    target.tvMarket = null;
    target.mLoveNum = null;
    target.mCheckBox = null;

    this.target = null;
  }
}
