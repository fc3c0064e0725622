/*
 * Generated-style ButterKnife binding for the love header holder. The constructor fills each bound
 * view field of the target from the inflated row, and unbind() nulls those fields again. The
 * constructor must run first, and unbind() may run only once per binding.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.HomeProjectProgress;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

/**
 * The generic bound lets this binding also serve subclasses of LoveHeaderVH. The fields it writes
 * must stay package-visible in the holder.
 */
public class ProjectDetailLoveHeaderProvider$LoveHeaderVH_ViewBinding<T extends ProjectDetailLoveHeaderProvider.LoveHeaderVH> implements Unbinder {
    /**
     * Holds the holder until unbind(). A null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Every lookup is a required one, so a layout that lacks any of these ids, or has one with the
     * wrong view class, fails here when the holder is built rather than later during bind.
     */
    public ProjectDetailLoveHeaderProvider$LoveHeaderVH_ViewBinding(T target, View source) {
        this.target = target;

        target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
        target.tvProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_project_time, "field 'tvProjectTime'", TextView.class);
        target.tvTargetAmount = Utils.findRequiredViewAsType(source, R.id.tv_target_amount, "field 'tvTargetAmount'", TextView.class);
        target.tvMoneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_amount, "field 'tvMoneyAmount'", TextView.class);
        // vLine is a plain View, so it is fetched without a type check.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.llQuota = Utils.findRequiredViewAsType(source, R.id.ll_quota, "field 'llQuota'", LinearLayout.class);
        target.tvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tvQuota'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.llInitiator = Utils.findRequiredViewAsType(source, R.id.ll_initiator, "field 'llInitiator'", LinearLayout.class);
        target.tvFreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_free_title, "field 'tvFreeTitle'", TextView.class);
        target.rlFree = Utils.findRequiredViewAsType(source, R.id.rl_free, "field 'rlFree'", RelativeLayout.class);
        target.ivAvatarFirst = Utils.findRequiredViewAsType(source, R.id.iv_avatar_first, "field 'ivAvatarFirst'", CircleImageView.class);
        target.ivAvatarSecond = Utils.findRequiredViewAsType(source, R.id.iv_avatar_second, "field 'ivAvatarSecond'", CircleImageView.class);
        target.ivAvatarThree = Utils.findRequiredViewAsType(source, R.id.iv_avatar_three, "field 'ivAvatarThree'", CircleImageView.class);
        target.llRanking = Utils.findRequiredViewAsType(source, R.id.ll_ranking, "field 'llRanking'", LinearLayout.class);
        target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
        target.rlSecond = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rlSecond'", RelativeLayout.class);
        target.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
        target.tvFreeContent = Utils.findRequiredViewAsType(source, R.id.tv_free_content, "field 'tvFreeContent'", TextView.class);
        target.hpProgress = Utils.findRequiredViewAsType(source, R.id.hp_progress, "field 'hpProgress'", HomeProjectProgress.class);
        target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.ivRules = Utils.findRequiredViewAsType(source, R.id.iv_rules, "field 'ivRules'", ImageView.class);
        // Only the stub is bound here. The views it inflates are looked up later by the holder
        // itself, because they do not exist until the stub is inflated.
        target.vsDonationTowxCard = Utils.findRequiredViewAsType(source, R.id.vs_donation_towx_card, "field 'vsDonationTowxCard'", ViewStub.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() on the same binding throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

        // Dropping the holder reference both releases it and makes any later unbind() hit the
        // check above.
        this.target = null;
    }
}
