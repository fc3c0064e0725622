/*
 * Connects a DonationDialog to its views. The constructor looks up each of the twelve ids in the
 * source view, casts the view to the field's type and stores it on the target; unbind clears them
 * again. ButterKnife's findRequiredViewAsType throws if an id is absent or the view has a
 * different type, and names the quoted field in the message. Create one binding per inflated view,
 * then call unbind exactly once when those views are released.
 */
package com.melsarix.social.ui.view.dialogs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class DonationDialog_ViewBinding<T extends DonationDialog> implements Unbinder {
  protected T target;

  public DonationDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageButton.class);
    target.rlTimer = Utils.findRequiredViewAsType(source, R.id.rl_timer, "field 'rlTimer'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvTitlePrompt = Utils.findRequiredViewAsType(source, R.id.tv_title_prompt, "field 'tvTitlePrompt'", TextView.class);
    target.tvContentTop = Utils.findRequiredViewAsType(source, R.id.tv_content_top, "field 'tvContentTop'", TextView.class);
    target.tvContentBottom = Utils.findRequiredViewAsType(source, R.id.tv_content_bottom, "field 'tvContentBottom'", TextView.class);
    target.tvWxShare = Utils.findRequiredViewAsType(source, R.id.tv_wx_share, "field 'tvWxShare'", TextView.class);
    target.wechatView = Utils.findRequiredViewAsType(source, R.id.wechatView, "field 'wechatView'", LinearLayout.class);
    target.tvWxcircleShare = Utils.findRequiredViewAsType(source, R.id.tv_wxcircle_share, "field 'tvWxcircleShare'", TextView.class);
    target.wechatMomentView = Utils.findRequiredViewAsType(source, R.id.wechatMomentView, "field 'wechatMomentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the dialog's references to its views, so they can be released
    // together with the layout.
    target.imgClose = null;
    target.rlTimer = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvUnit = null;
    target.tvTitlePrompt = null;
    target.tvContentTop = null;
    target.tvContentBottom = null;
    target.tvWxShare = null;
    target.wechatView = null;
    target.tvWxcircleShare = null;
    target.wechatMomentView = null;

    this.target = null;
  }
}
