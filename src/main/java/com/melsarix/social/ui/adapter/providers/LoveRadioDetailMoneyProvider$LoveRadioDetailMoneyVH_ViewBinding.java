/*
 * Wires the five TextView fields of the money-detail view holder to the views with matching ids
 * under the inflated row, and clears them again on unbind. The constructor looks each id up under
 * source and fails at once if a view is missing or is not a TextView, so the layout and the
 * holder's fields must match. unbind may be called only once per binding.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class LoveRadioDetailMoneyProvider$LoveRadioDetailMoneyVH_ViewBinding<T extends LoveRadioDetailMoneyProvider.LoveRadioDetailMoneyVH> implements Unbinder {
  protected T target;

  public LoveRadioDetailMoneyProvider$LoveRadioDetailMoneyVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvLoveRadioMoney = Utils.findRequiredViewAsType(source, R.id.tv_love_radio_money, "field 'tvLoveRadioMoney'", TextView.class);
    target.tvLoveRadioRegion = Utils.findRequiredViewAsType(source, R.id.tv_love_radio_region, "field 'tvLoveRadioRegion'", TextView.class);
    target.tvLoveRadioProject = Utils.findRequiredViewAsType(source, R.id.tv_love_radio_project, "field 'tvLoveRadioProject'", TextView.class);
    target.tvLoveRadioMoneyPre = Utils.findRequiredViewAsType(source, R.id.tv_love_radio_money_pre, "field 'tvLoveRadioMoneyPre'", TextView.class);
    target.tvLoveRadioMoneyBlessing = Utils.findRequiredViewAsType(source, R.id.tv_love_radio_money_blessing, "field 'tvLoveRadioMoneyBlessing'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here and throws, because the first call set target to null at its
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLoveRadioMoney = null;
    target.tvLoveRadioRegion = null;
    target.tvLoveRadioProject = null;
    target.tvLoveRadioMoneyPre = null;
    target.tvLoveRadioMoneyBlessing = null;

    // Dropping the holder reference is what makes a later unbind fail the check above.
    this.target = null;
  }
}
