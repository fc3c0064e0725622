/*
 * Assigns the six views of the food insurance order header holder, found by id in the item view,
 * to the holder's fields. Each lookup fails if the view is missing or of another type. unbind sets
 * all six fields to null and then the target, so a second call throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class FoodInsuranceOrderHeadVhProvider$FoodInsuranceOrderHeadVh_ViewBinding<T extends FoodInsuranceOrderHeadVhProvider.FoodInsuranceOrderHeadVh> implements Unbinder {
  protected T target;

  public FoodInsuranceOrderHeadVhProvider$FoodInsuranceOrderHeadVh_ViewBinding(T target,
      View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The tvData field is bound to the tv_date view.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvData'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // rlMoney is the row whose visibility the provider switches based on amount and sum.
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStatus = null;
    target.tvData = null;
    target.tvSum = null;
    target.tvAmount = null;
    target.rlMoney = null;
    target.ivIcon = null;

    this.target = null;
  }
}
