/*
 * Wires the views of ProjectSuccessActivity's layout into the activity's package-private fields
 * and clears them again. The constructor looks up each of the twelve ids in the source view and
 * stores the cast view on the target. unbind nulls every one of those fields and then drops the
 * target, so a binding can be cleared only once. No click handlers are set here, which is why the
 * activity registers its own.
 */
package com.melsarix.social.ui.activity.project;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectSuccessActivity_ViewBinding<T extends ProjectSuccessActivity> implements Unbinder {
  protected T target;

  public ProjectSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type; the quoted field name only feeds that error message.
    target.ivToolbarStep = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_step, "field 'ivToolbarStep'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivShareWechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWechat'", ImageView.class);
    target.ivShareWechatMoment = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat_moment, "field 'ivShareWechatMoment'", ImageView.class);
    target.ivShareQQZone = Utils.findRequiredViewAsType(source, R.id.iv_share_qq_zone, "field 'ivShareQQZone'", ImageView.class);
    target.ivShareWeibo = Utils.findRequiredViewAsType(source, R.id.iv_share_weibo, "field 'ivShareWeibo'", ImageView.class);
    target.btnViewProject = Utils.findRequiredViewAsType(source, R.id.btn_view_project, "field 'btnViewProject'", Button.class);
    target.btnApplyRecommend = Utils.findRequiredViewAsType(source, R.id.btn_apply_recommend, "field 'btnApplyRecommend'", Button.class);
    target.tvProjectCheck = Utils.findRequiredViewAsType(source, R.id.tv_project_check, "field 'tvProjectCheck'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'shareLayout'", LinearLayout.class);
    target.icPic = Utils.findRequiredViewAsType(source, R.id.ic_pic, "field 'icPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the null check catch a second unbind, which throws instead
    // of clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivToolbarStep = null;
    target.toolbar = null;
    target.ivShareWechat = null;
    target.ivShareWechatMoment = null;
    target.ivShareQQZone = null;
    target.ivShareWeibo = null;
    target.btnViewProject = null;
    target.btnApplyRecommend = null;
    target.tvProjectCheck = null;
    target.tvText = null;
    target.shareLayout = null;
    target.icPic = null;

    // Dropping the target last makes any later unbind call hit the IllegalStateException above.
    this.target = null;
  }
}
