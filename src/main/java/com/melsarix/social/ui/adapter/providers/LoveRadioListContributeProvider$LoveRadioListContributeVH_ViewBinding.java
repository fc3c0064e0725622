/*
 * Binds the eleven child views of a contributor row to the holder's fields and clears them again.
 * The constructor finds each view by id below the source view and assigns it to the target, so the
 * holder's constructor and bind can use those fields only after this has run. unbind nulls the
 * same fields and then the stored target, so a binding can be released once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.project.UserLogoView;

public class LoveRadioListContributeProvider$LoveRadioListContributeVH_ViewBinding<T extends LoveRadioListContributeProvider.LoveRadioListContributeVH> implements Unbinder {
  protected T target;

  public LoveRadioListContributeProvider$LoveRadioListContributeVH_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is absent or its view is not of the expected class, the lookup throws with the
    // quoted field name in its message, pointing to the layout that no longer matches.
    target.userLogo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'userLogo'", UserLogoView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvHelpSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_help_subtitle, "field 'tvHelpSubtitle'", TextView.class);
    target.tvHelpTitle = Utils.findRequiredViewAsType(source, R.id.tv_help_title, "field 'tvHelpTitle'", TextView.class);
    target.tvLoveValue = Utils.findRequiredViewAsType(source, R.id.tv_love_value, "field 'tvLoveValue'", TextView.class);
    target.llLoveValue = Utils.findRequiredViewAsType(source, R.id.ll_love_value, "field 'llLoveValue'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userLogo = null;
    target.ivZan = null;
    target.tvZan = null;
    target.llZan = null;
    target.tvNickname = null;
    target.tvHelpSubtitle = null;
    target.tvHelpTitle = null;
    target.tvLoveValue = null;
    target.llLoveValue = null;
    target.tvContent = null;
    target.tvRanking = null;

    this.target = null;
  }
}
