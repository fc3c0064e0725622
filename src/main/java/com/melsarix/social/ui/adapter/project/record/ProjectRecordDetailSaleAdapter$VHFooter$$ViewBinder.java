/*
 * Wires the seven views of a VHFooter holder, the reward cover image and six text views. bind
 * looks up each id in the source, requires that it be present, and casts the view to the field's
 * declared type. unbind nulls the same seven fields so the holder stops referencing its views.
 */
package com.melsarix.social.ui.adapter.project.record;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectRecordDetailSaleAdapter$VHFooter$$ViewBinder<T extends ProjectRecordDetailSaleAdapter.VHFooter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The cast target follows the field's declared type, so ivRewardCover receives an ImageView
    // while the other six receive TextViews; a layout view of a different type makes binding fail
    // here.
    target.ivRewardCover = finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_reward_cover, "field 'ivRewardCover'"), R.id.iv_reward_cover, "field 'ivRewardCover'");
    target.tvRewardAmount = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_reward_amount, "field 'tvRewardAmount'"), R.id.tv_reward_amount, "field 'tvRewardAmount'");
    target.tvRewardTitle = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_reward_title, "field 'tvRewardTitle'"), R.id.tv_reward_title, "field 'tvRewardTitle'");
    target.tvPayType = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");
    target.tvTradeNo = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_trade_no, "field 'tvTradeNo'"), R.id.tv_trade_no, "field 'tvTradeNo'");
    target.tvComment = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
    target.tvTradeTime = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_trade_time, "field 'tvTradeTime'"), R.id.tv_trade_time, "field 'tvTradeTime'");
  }

  /**
   * The fields are cleared in the same order bind sets them, but that order has no effect.
   */
  @Override public void unbind(T target) {
    target.ivRewardCover = null;
    target.tvRewardAmount = null;
    target.tvRewardTitle = null;
    target.tvPayType = null;
    target.tvTradeNo = null;
    target.tvComment = null;
    target.tvTradeTime = null;
  }
}
