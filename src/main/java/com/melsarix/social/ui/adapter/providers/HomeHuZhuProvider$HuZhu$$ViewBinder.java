/*
 * Connects the HuZhu holder's fields to views in its inflated card layout and disconnects them
 * again. bind looks each view up by id in the source, casts it to the field's type and stores it
 * in the target. The quoted field name is used in the error when a view is missing or has the
 * wrong type. unbind sets every field back to null so the holder no longer references the views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class HomeHuZhuProvider$HuZhu$$ViewBinder<T extends HomeHuZhuProvider.HuZhu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. Every lookup is required, so each of these ids must
    // exist in the layout.
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_big_title, "field 'tvBigTitle'");
    target.tvBigTitle = finder.castView(view, R.id.tv_big_title, "field 'tvBigTitle'");
    view = finder.findRequiredView(source, R.id.tv_join_people_num, "field 'tvJoinPeopleNum'");
    target.tvJoinPeopleNum = finder.castView(view, R.id.tv_join_people_num, "field 'tvJoinPeopleNum'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_add_people_num, "field 'tvAddPeopleNum'");
    target.tvAddPeopleNum = finder.castView(view, R.id.tv_add_people_num, "field 'tvAddPeopleNum'");
    view = finder.findRequiredView(source, R.id.ll_add_now, "field 'llAddNow'");
    target.llAddNow = finder.castView(view, R.id.ll_add_now, "field 'llAddNow'");
  }

  /**
   * Clears the fields in the order they were bound. After this, the holder must be bound again
   * before its views are touched.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvContent = null;
    target.tvBigTitle = null;
    target.tvJoinPeopleNum = null;
    target.tvMoney = null;
    target.tvAddPeopleNum = null;
    target.llAddNow = null;
  }
}
