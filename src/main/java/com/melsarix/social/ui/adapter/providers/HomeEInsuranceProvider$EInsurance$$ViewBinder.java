/*
 * Copies the insurance card's eight views from the inflated layout into the holder's fields and
 * clears them again. bind requires every id and casts each view to its field's type, naming the
 * field in the failure message if either step fails. unbind sets the same eight fields back to
 * null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class HomeEInsuranceProvider$EInsurance$$ViewBinder<T extends HomeEInsuranceProvider.EInsurance> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_big_title, "field 'tvBigTitle'");
    target.tvBigTitle = finder.castView(view, R.id.tv_big_title, "field 'tvBigTitle'");
    // The three counter ids must resolve to TickerViews, or the cast fails here.
    view = finder.findRequiredView(source, R.id.tv_join_people_num, "field 'tvJoinPeopleNum'");
    target.tvJoinPeopleNum = finder.castView(view, R.id.tv_join_people_num, "field 'tvJoinPeopleNum'");
    view = finder.findRequiredView(source, R.id.tv_add_week_people_num, "field 'tvAddWeekPeopleNum'");
    target.tvAddWeekPeopleNum = finder.castView(view, R.id.tv_add_week_people_num, "field 'tvAddWeekPeopleNum'");
    view = finder.findRequiredView(source, R.id.tv_add_people_num, "field 'tvAddPeopleNum'");
    target.tvAddPeopleNum = finder.castView(view, R.id.tv_add_people_num, "field 'tvAddPeopleNum'");
    view = finder.findRequiredView(source, R.id.ll_add_now, "field 'llAddNow'");
    target.llAddNow = finder.castView(view, R.id.ll_add_now, "field 'llAddNow'");
  }

  /**
   * Clears the fields in bind order; the holder must be bound again before onBindViewHolder
   * touches them.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvBigTitle = null;
    target.tvJoinPeopleNum = null;
    target.tvAddWeekPeopleNum = null;
    target.tvAddPeopleNum = null;
    target.llAddNow = null;
  }
}
