/*
 * Binds the eight views of the insurance card to the fields of HomeEInsuranceProvider.EInsurance,
 * and clears them again. The constructor looks up each view by id, three of them as TickerView.
 * unbind() nulls the same fields and the target.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.robinhood.ticker.TickerView;

public class HomeEInsuranceProvider$EInsurance_ViewBinding<T extends HomeEInsuranceProvider.EInsurance> implements Unbinder {
  protected T target;

  /**
   * A missing id, or a view of another class, makes findRequiredViewAsType throw with the quoted
   * field in its message. The inflated layout must therefore contain all eight ids.
   */
  public HomeEInsuranceProvider$EInsurance_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'tvBigTitle'", TextView.class);
    target.tvJoinPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_join_people_num, "field 'tvJoinPeopleNum'", TickerView.class);
    target.tvAddWeekPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_add_week_people_num, "field 'tvAddWeekPeopleNum'", TickerView.class);
    target.tvAddPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_add_people_num, "field 'tvAddPeopleNum'", TickerView.class);
    target.llAddNow = Utils.findRequiredViewAsType(source, R.id.ll_add_now, "field 'llAddNow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvBigTitle = null;
    target.tvJoinPeopleNum = null;
    target.tvAddWeekPeopleNum = null;
    target.tvAddPeopleNum = null;
    target.llAddNow = null;

    this.target = null;
  }
}
