/*
 * Sets the logo holder's avatar and nickname fields from views found in the item view, and clears
 * them on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.avatar.RoundImageView;
import com.melsarix.social.R;

public class ProjectDreamUserLogoProvider$ProjectDreamUserLogoVH$$ViewBinder<T extends ProjectDreamUserLogoProvider.ProjectDreamUserLogoVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must be present in the inflated layout, or the lookup fails naming the quoted field.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
  }

  /**
   * Nulls both references so the holder does not retain views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvNickname = null;
  }
}
