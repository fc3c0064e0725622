/*
 * Wires the nine child views of a help-project row into the holder's fields and later releases
 * them. The constructor looks up each view by id under the source view and stores it on the
 * target, so the holder can use those fields only after this constructor has run. unbind nulls the
 * same fields and the stored target, and can run only once per binding.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.RoundImageView;
import com.melsarix.social.widget.lvmaomao.groupview.SwitchView;

public class LoveRadioHelpProjectProvider$LoveRadioHelpProjectVH_ViewBinding<T extends LoveRadioHelpProjectProvider.LoveRadioHelpProjectVH> implements Unbinder {
  protected T target;

  public LoveRadioHelpProjectProvider$LoveRadioHelpProjectVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description when the id is missing or the view has
    // another type, so a changed layout fails when the row is bound instead of leaving a null for
    // later.
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", SwitchView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHelpNum = Utils.findRequiredViewAsType(source, R.id.tv_help_num, "field 'tvHelpNum'", TextView.class);
    target.tvProveNum = Utils.findRequiredViewAsType(source, R.id.tv_prove_num, "field 'tvProveNum'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.switchBtn = null;
    target.ivImg = null;
    target.tvStatus = null;
    target.tvTitle = null;
    target.tvHelpNum = null;
    target.tvProveNum = null;
    target.tvProgress = null;
    target.vBottom = null;
    target.llContainer = null;

    // Clearing the target is what makes a second unbind fail the check above.
    this.target = null;
  }
}
