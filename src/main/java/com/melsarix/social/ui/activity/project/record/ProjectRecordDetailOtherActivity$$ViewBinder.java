/*
 * ButterKnife binder for ProjectRecordDetailOtherActivity. bind finds each of the eight required
 * views in source by id, casts it to the field's declared type and stores it in the activity.
 * unbind sets the same eight fields back to null. findRequiredView fails on a missing id, and the
 * quoted field description names the field that could not be filled, so the activity's layout must
 * contain every one of these ids.
 */
package com.melsarix.social.ui.activity.project.record;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectRecordDetailOtherActivity$$ViewBinder<T extends ProjectRecordDetailOtherActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivBackerAvatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_backer_avatar, "field 'ivBackerAvatar'"), R.id.iv_backer_avatar, "field 'ivBackerAvatar'");
    target.ivBackerName = finder.castView((View) finder.findRequiredView(source, R.id.iv_backer_name, "field 'ivBackerName'"), R.id.iv_backer_name, "field 'ivBackerName'");
    target.tvSupportMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_support_money, "field 'tvSupportMoney'"), R.id.tv_support_money, "field 'tvSupportMoney'");
    target.tvTradeTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_trade_time, "field 'tvTradeTime'"), R.id.tv_trade_time, "field 'tvTradeTime'");
    target.tvPayType = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");
    target.tvTradeNo = finder.castView((View) finder.findRequiredView(source, R.id.tv_trade_no, "field 'tvTradeNo'"), R.id.tv_trade_no, "field 'tvTradeNo'");
    target.tvComment = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity no longer holds these views after
    // unbinding. Any field added to bind needs a matching line here.
    target.ivBackerAvatar = null;
    target.ivBackerName = null;
    target.tvSupportMoney = null;
    target.tvTradeTime = null;
    target.tvPayType = null;
    target.tvTradeNo = null;
    target.tvComment = null;
    target.toolbar = null;
  }
}
