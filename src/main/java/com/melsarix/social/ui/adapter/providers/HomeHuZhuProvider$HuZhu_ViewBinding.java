/*
 * Binds the nine views of the card held by HomeHuZhuProvider.HuZhu to its fields, and clears them
 * again. The constructor looks up each view by id, three of them as TickerView. unbind() nulls the
 * same nine fields and then the target.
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

public class HomeHuZhuProvider$HuZhu_ViewBinding<T extends HomeHuZhuProvider.HuZhu> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws, naming the quoted field, if an id is missing under source or
   * the view has another class. The layout must therefore contain all nine ids.
   */
  public HomeHuZhuProvider$HuZhu_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'tvBigTitle'", TextView.class);
    target.tvJoinPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_join_people_num, "field 'tvJoinPeopleNum'", TickerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TickerView.class);
    target.tvAddPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_add_people_num, "field 'tvAddPeopleNum'", TickerView.class);
    target.llAddNow = Utils.findRequiredViewAsType(source, R.id.ll_add_now, "field 'llAddNow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so any second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvContent = null;
    target.tvBigTitle = null;
    target.tvJoinPeopleNum = null;
    target.tvMoney = null;
    target.tvAddPeopleNum = null;
    target.llAddNow = null;

    this.target = null;
  }
}
