/*
 * ButterKnife-style binder for FundraisingCaseActivity. The constructor looks up each annotated
 * view id inside the given source view and assigns it, cast to the expected type, to the matching
 * activity field. unbind clears those fields again. ButterKnife.bind in the activity finds this
 * class by its name suffix, so the fields set here must stay in step with the activity's @BindView
 * fields.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.HomeProjectProgress;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class FundraisingCaseActivity_ViewBinding<T extends FundraisingCaseActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind, which also uses it as the marker that unbinding has not
   * happened yet.
   */
  protected T target;

  /**
   * Each lookup throws with the quoted field description if the id is missing from the layout or
   * has the wrong view type. Any layout change that drops or retypes one of these ids makes the
   * activity fail at bind time instead of later.
   */
  public FundraisingCaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvFundraising = Utils.findRequiredViewAsType(source, R.id.tv_fundraising, "field 'tvFundraising'", TextView.class);
    target.dtRoot = Utils.findRequiredViewAsType(source, R.id.dt_root, "field 'dtRoot'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvScreenTrap = Utils.findRequiredViewAsType(source, R.id.tv_screen_trap, "field 'tvScreenTrap'", TextView.class);
    target.tvSeekHelpType = Utils.findRequiredViewAsType(source, R.id.tv_seek_help_type, "field 'tvSeekHelpType'", TextView.class);
    target.llInitiator = Utils.findRequiredViewAsType(source, R.id.ll_initiator, "field 'llInitiator'", LinearLayout.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.tvTargetAmount = Utils.findRequiredViewAsType(source, R.id.tv_target_amount, "field 'tvTargetAmount'", TextView.class);
    target.tvMoneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_amount, "field 'tvMoneyAmount'", TextView.class);
    // Looked up without a type check because the field is a plain View.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tvQuota'", TextView.class);
    target.llQuota = Utils.findRequiredViewAsType(source, R.id.ll_quota, "field 'llQuota'", LinearLayout.class);
    target.hpProgress = Utils.findRequiredViewAsType(source, R.id.hp_progress, "field 'hpProgress'", HomeProjectProgress.class);
    target.tvProjectDetail = Utils.findRequiredViewAsType(source, R.id.tv_project_detail, "field 'tvProjectDetail'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    // Bound as MyGrideView so the image grid measures its full height inside the scroll view.
    target.gvImg = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'gvImg'", MyGrideView.class);
    target.btnFundraising = Utils.findRequiredViewAsType(source, R.id.btn_fundraising, "field 'btnFundraising'", Button.class);
    target.llBottomRoot = Utils.findRequiredViewAsType(source, R.id.ll_bottom_root, "field 'llBottomRoot'", LinearLayout.class);
    target.flParent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.svContentRoot = Utils.findRequiredViewAsType(source, R.id.sv_content_root, "field 'svContentRoot'", ScrollView.class);
  }

  /**
   * Nulls every bound field so the activity no longer holds references to these views. A second
   * call throws because the target has already been cleared.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Clearing the target is what makes a repeated unbind fail.
    this.target = null;
  }
}
