/*
 * Connects the annotated fields of LoveHeaderVH to the views of a row. bind looks up each id in
 * source, casts the view to the field's type and stores it on target, and unbind clears the same
 * fields. ButterKnife finds this binder by its class name, which must stay the holder's binary
 * name followed by $$ViewBinder. Each entry mirrors one @Bind in LoveHeaderVH, so adding, renaming
 * or removing a field means editing both places.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * T is bounded by LoveHeaderVH so the fields can be assigned directly. They are package-private,
 * which is why this binder lives in the same package.
 */
public class ProjectDetailLoveHeaderProvider$LoveHeaderVH$$ViewBinder<T extends ProjectDetailLoveHeaderProvider.LoveHeaderVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each result is stored on its field at once.
    View view;
    // findRequiredView fails with a message naming the quoted field when the layout lacks the id.
    // A layout missing any of these views therefore fails here at bind time, not later with a
    // null.
    view = finder.findRequiredView(source, R.id.tv_project_title, "field 'tvProjectTitle'");
    target.tvProjectTitle = finder.castView(view, R.id.tv_project_title, "field 'tvProjectTitle'");
    view = finder.findRequiredView(source, R.id.tv_project_time, "field 'tvProjectTime'");
    target.tvProjectTime = finder.castView(view, R.id.tv_project_time, "field 'tvProjectTime'");
    view = finder.findRequiredView(source, R.id.tv_target_amount, "field 'tvTargetAmount'");
    target.tvTargetAmount = finder.castView(view, R.id.tv_target_amount, "field 'tvTargetAmount'");
    view = finder.findRequiredView(source, R.id.tv_money_amount, "field 'tvMoneyAmount'");
    target.tvMoneyAmount = finder.castView(view, R.id.tv_money_amount, "field 'tvMoneyAmount'");
    // vLine is declared as a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.ll_quota, "field 'llQuota'");
    target.llQuota = finder.castView(view, R.id.ll_quota, "field 'llQuota'");
    view = finder.findRequiredView(source, R.id.tv_quota, "field 'tvQuota'");
    target.tvQuota = finder.castView(view, R.id.tv_quota, "field 'tvQuota'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.ll_initiator, "field 'llInitiator'");
    target.llInitiator = finder.castView(view, R.id.ll_initiator, "field 'llInitiator'");
    view = finder.findRequiredView(source, R.id.tv_free_title, "field 'tvFreeTitle'");
    target.tvFreeTitle = finder.castView(view, R.id.tv_free_title, "field 'tvFreeTitle'");
    view = finder.findRequiredView(source, R.id.rl_free, "field 'rlFree'");
    target.rlFree = finder.castView(view, R.id.rl_free, "field 'rlFree'");
    view = finder.findRequiredView(source, R.id.iv_avatar_first, "field 'ivAvatarFirst'");
    target.ivAvatarFirst = finder.castView(view, R.id.iv_avatar_first, "field 'ivAvatarFirst'");
    view = finder.findRequiredView(source, R.id.iv_avatar_second, "field 'ivAvatarSecond'");
    target.ivAvatarSecond = finder.castView(view, R.id.iv_avatar_second, "field 'ivAvatarSecond'");
    view = finder.findRequiredView(source, R.id.iv_avatar_three, "field 'ivAvatarThree'");
    target.ivAvatarThree = finder.castView(view, R.id.iv_avatar_three, "field 'ivAvatarThree'");
    view = finder.findRequiredView(source, R.id.ll_ranking, "field 'llRanking'");
    target.llRanking = finder.castView(view, R.id.ll_ranking, "field 'llRanking'");
    view = finder.findRequiredView(source, R.id.rl_first, "field 'rlFirst'");
    target.rlFirst = finder.castView(view, R.id.rl_first, "field 'rlFirst'");
    view = finder.findRequiredView(source, R.id.rl_second, "field 'rlSecond'");
    target.rlSecond = finder.castView(view, R.id.rl_second, "field 'rlSecond'");
    view = finder.findRequiredView(source, R.id.rl_three, "field 'rlThree'");
    target.rlThree = finder.castView(view, R.id.rl_three, "field 'rlThree'");
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'ivTag'");
    target.ivTag = finder.castView(view, R.id.iv_tag, "field 'ivTag'");
    view = finder.findRequiredView(source, R.id.tv_free_content, "field 'tvFreeContent'");
    target.tvFreeContent = finder.castView(view, R.id.tv_free_content, "field 'tvFreeContent'");
    view = finder.findRequiredView(source, R.id.hp_progress, "field 'hpProgress'");
    target.hpProgress = finder.castView(view, R.id.hp_progress, "field 'hpProgress'");
    view = finder.findRequiredView(source, R.id.ll_ad, "field 'llAd'");
    target.llAd = finder.castView(view, R.id.ll_ad, "field 'llAd'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.iv_rules, "field 'ivRules'");
    target.ivRules = finder.castView(view, R.id.iv_rules, "field 'ivRules'");
    // Only the stub itself is bound here. tvDescribe, btnGowx and llDonationTowxRoot appear only
    // after inflation, so requiring them at bind time would fail.
    view = finder.findRequiredView(source, R.id.vs_donation_towx_card, "field 'vsDonationTowxCard'");
    target.vsDonationTowxCard = finder.castView(view, R.id.vs_donation_towx_card, "field 'vsDonationTowxCard'");
  }

  @Override public void unbind(T target) {
    target.tvProjectTitle = null;
    target.tvProjectTime = null;
    target.tvTargetAmount = null;
    target.tvMoneyAmount = null;
    target.vLine = null;
    target.llQuota = null;
    target.tvQuota = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.llInitiator = null;
    target.tvFreeTitle = null;
    target.rlFree = null;
    target.ivAvatarFirst = null;
    target.ivAvatarSecond = null;
    target.ivAvatarThree = null;
    target.llRanking = null;
    target.rlFirst = null;
    target.rlSecond = null;
    target.rlThree = null;
    target.ivTag = null;
    target.tvFreeContent = null;
    target.hpProgress = null;
    target.llAd = null;
    target.tvDesc = null;
    target.ivRules = null;
    target.vsDonationTowxCard = null;
  }
}
