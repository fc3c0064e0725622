/*
 * Binds the activity's fields to the views of its layout by id, one required lookup and cast per
 * field, and clears them all again in unbind. Only fields are wired here; the activity sets the
 * click listeners for the back, top and bottom fundraising controls itself. A missing id or a view
 * of the wrong type makes bind throw, naming the field in the message.
 */
package com.melsarix.social.project.detail.love.card;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.HomeProjectProgress;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

/**
 * The bound on T lets the same binder serve the activity and any subclass of it.
 */
public class FundraisingCaseActivity$$ViewBinder<T extends FundraisingCaseActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Views are looked up in source, which is the activity here, and the finder decides how each
     * lookup is done; each found view is then cast and stored on target.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup and holds each found view only until it is
        // cast and stored.
        View view;
        // findRequiredView throws when the id is absent instead of returning null, so every field
        // below is non-null after a successful bind.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
        target.tvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
        view = finder.findRequiredView(source, R.id.tv_fundraising, "field 'tvFundraising'");
        target.tvFundraising = finder.castView(view, R.id.tv_fundraising, "field 'tvFundraising'");
        view = finder.findRequiredView(source, R.id.dt_root, "field 'dtRoot'");
        target.dtRoot = finder.castView(view, R.id.dt_root, "field 'dtRoot'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_screen_trap, "field 'tvScreenTrap'");
        target.tvScreenTrap = finder.castView(view, R.id.tv_screen_trap, "field 'tvScreenTrap'");
        view = finder.findRequiredView(source, R.id.tv_seek_help_type, "field 'tvSeekHelpType'");
        target.tvSeekHelpType = finder.castView(view, R.id.tv_seek_help_type, "field 'tvSeekHelpType'");
        view = finder.findRequiredView(source, R.id.ll_initiator, "field 'llInitiator'");
        target.llInitiator = finder.castView(view, R.id.ll_initiator, "field 'llInitiator'");
        view = finder.findRequiredView(source, R.id.tv_project_title, "field 'tvProjectTitle'");
        target.tvProjectTitle = finder.castView(view, R.id.tv_project_title, "field 'tvProjectTitle'");
        view = finder.findRequiredView(source, R.id.tv_target_amount, "field 'tvTargetAmount'");
        target.tvTargetAmount = finder.castView(view, R.id.tv_target_amount, "field 'tvTargetAmount'");
        view = finder.findRequiredView(source, R.id.tv_money_amount, "field 'tvMoneyAmount'");
        target.tvMoneyAmount = finder.castView(view, R.id.tv_money_amount, "field 'tvMoneyAmount'");
        view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
        // vLine is declared as a plain View, so the found view is stored as is, without a cast.
        target.vLine = view;
        view = finder.findRequiredView(source, R.id.tv_quota, "field 'tvQuota'");
        target.tvQuota = finder.castView(view, R.id.tv_quota, "field 'tvQuota'");
        view = finder.findRequiredView(source, R.id.ll_quota, "field 'llQuota'");
        target.llQuota = finder.castView(view, R.id.ll_quota, "field 'llQuota'");
        view = finder.findRequiredView(source, R.id.hp_progress, "field 'hpProgress'");
        target.hpProgress = finder.castView(view, R.id.hp_progress, "field 'hpProgress'");
        view = finder.findRequiredView(source, R.id.tv_project_detail, "field 'tvProjectDetail'");
        target.tvProjectDetail = finder.castView(view, R.id.tv_project_detail, "field 'tvProjectDetail'");
        view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn'");
        target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
        // The cast is checked against the field type MyGrideView, so a grid of any other class in
        // the layout fails at this point.
        view = finder.findRequiredView(source, R.id.gv_img, "field 'gvImg'");
        target.gvImg = finder.castView(view, R.id.gv_img, "field 'gvImg'");
        view = finder.findRequiredView(source, R.id.btn_fundraising, "field 'btnFundraising'");
        target.btnFundraising = finder.castView(view, R.id.btn_fundraising, "field 'btnFundraising'");
        view = finder.findRequiredView(source, R.id.ll_bottom_root, "field 'llBottomRoot'");
        target.llBottomRoot = finder.castView(view, R.id.ll_bottom_root, "field 'llBottomRoot'");
        view = finder.findRequiredView(source, R.id.fl_parent, "field 'flParent'");
        target.flParent = finder.castView(view, R.id.fl_parent, "field 'flParent'");
        // Bound last; showProjectLove makes this scroll view visible once the data arrives.
        view = finder.findRequiredView(source, R.id.sv_content_root, "field 'svContentRoot'");
        target.svContentRoot = finder.castView(view, R.id.sv_content_root, "field 'svContentRoot'");
    }

    /**
     * Resets every bound field to null so the views can be released; any listeners already set on
     * those views are left in place.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order they were bound, and the order has no effect on the
        // result.
        target.btnBack = null;
        target.tvToolbarTitle = null;
        target.tvFundraising = null;
        target.dtRoot = null;
        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvScreenTrap = null;
        target.tvSeekHelpType = null;
        target.llInitiator = null;
        target.tvProjectTitle = null;
        target.tvTargetAmount = null;
        target.tvMoneyAmount = null;
        target.vLine = null;
        target.tvQuota = null;
        target.llQuota = null;
        target.hpProgress = null;
        target.tvProjectDetail = null;
        target.tvBtn = null;
        target.gvImg = null;
        target.btnFundraising = null;
        target.llBottomRoot = null;
        target.flParent = null;
        target.svContentRoot = null;
    }
}
