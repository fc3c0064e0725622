/*
 * Copies each view that the activity annotates with @BindView out of its layout into the matching
 * field, and clears those fields again on unbind. The constructor does all lookups at once, so a
 * layout without one of these ids fails right there and not on first use. Binding is one-shot:
 * after unbind the target reference is dropped, and a second unbind is rejected.
 */
package com.melsarix.social.project.love.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectIndexRecommendStateActivity_ViewBinding<T extends ProjectIndexRecommendStateActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is by id inside source; the quoted field name is only used in the error message
   * when a required view is missing or has the wrong type.
   */
  public ProjectIndexRecommendStateActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCommitInfo = Utils.findRequiredViewAsType(source, R.id.tv_commit_info, "field 'tvCommitInfo'", TextView.class);
    target.llShowDetail = Utils.findRequiredViewAsType(source, R.id.ll_show_detail, "field 'llShowDetail'", LinearLayout.class);
    target.tvShowDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_show_detail_money, "field 'tvShowDetailMoney'", TextView.class);
    target.tvShowDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_show_detail_time, "field 'tvShowDetailTime'", TextView.class);
    target.tvShowDetailAwardTime = Utils.findRequiredViewAsType(source, R.id.tv_show_detail_award_time, "field 'tvShowDetailAwardTime'", TextView.class);
    // vLine1 is declared as a plain View, so no cast or type check is needed.
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
    target.tvInviteBtn = Utils.findRequiredViewAsType(source, R.id.tv_invite_btn, "field 'tvInviteBtn'", TextView.class);
    target.tvBackProject = Utils.findRequiredViewAsType(source, R.id.tv_back_project, "field 'tvBackProject'", TextView.class);
    target.llDelHomeProject = Utils.findRequiredViewAsType(source, R.id.ll_del_home_project, "field 'llDelHomeProject'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes this the marker that bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTitle = null;
    target.ivTitle = null;
    target.tvState = null;
    target.tvCommitInfo = null;
    target.llShowDetail = null;
    target.tvShowDetailMoney = null;
    target.tvShowDetailTime = null;
    target.tvShowDetailAwardTime = null;
    target.vLine1 = null;
    target.tvInviteBtn = null;
    target.tvBackProject = null;
    target.llDelHomeProject = null;
    target.tvPhone = null;

    this.target = null;
  }
}
