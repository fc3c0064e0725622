/*
 * Wires a LoveRadioLovePointVH to its row layout. The constructor finds the six views under source
 * by id and stores each one, cast to its widget type, in the holder's fields, and unbind later
 * clears those same fields. The constructor must run before the holder's bind reads any field, and
 * unbind may run only once per instance.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.project.UserLogoView;

public class LoveRadioLovePointProvider$LoveRadioLovePointVH_ViewBinding<T extends LoveRadioLovePointProvider.LoveRadioLovePointVH> implements Unbinder {
  protected T target;

  public LoveRadioLovePointProvider$LoveRadioLovePointVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // so a layout that drops one of these ids fails here, when the row is created.
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.userLogo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'userLogo'", UserLogoView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvLoveValue = Utils.findRequiredViewAsType(source, R.id.tv_love_value, "field 'tvLoveValue'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRanking = null;
    target.userLogo = null;
    target.llLeft = null;
    target.tvLoveValue = null;
    target.tvNickname = null;
    target.tvContent = null;

    this.target = null;
  }
}
