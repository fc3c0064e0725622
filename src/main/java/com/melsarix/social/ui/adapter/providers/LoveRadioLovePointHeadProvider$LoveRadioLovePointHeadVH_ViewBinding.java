/*
 * Binds the six child views of the love-point header to the holder's fields and releases them. The
 * constructor finds each view by id under the source view and fails with the quoted field name if
 * one is missing or of another type; unbind nulls those fields and the stored target and throws if
 * called again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.project.UserLogoHeaderView;

public class LoveRadioLovePointHeadProvider$LoveRadioLovePointHeadVH_ViewBinding<T extends LoveRadioLovePointHeadProvider.LoveRadioLovePointHeadVH> implements Unbinder {
  protected T target;

  public LoveRadioLovePointHeadProvider$LoveRadioLovePointHeadVH_ViewBinding(T target,
      View source) {
    this.target = target;

    target.userLogo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'userLogo'", UserLogoHeaderView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvLoveValue = Utils.findRequiredViewAsType(source, R.id.tv_love_value, "field 'tvLoveValue'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The divider is taken as a plain View, so no type check applies to it.
    target.vMiddle = Utils.findRequiredView(source, R.id.v_middle, "field 'vMiddle'");
    target.tvLovePointLabel = Utils.findRequiredViewAsType(source, R.id.tv_love_point_label, "field 'tvLovePointLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userLogo = null;
    target.tvNickname = null;
    target.tvLoveValue = null;
    target.tvContent = null;
    target.vMiddle = null;
    target.tvLovePointLabel = null;

    this.target = null;
  }
}
