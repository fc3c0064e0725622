/*
 * Binds MenuVH's icon and title views by id when ButterKnife binds the holder, and sets both back
 * to null on unbind.
 */
package com.melsarix.social.ui.adapter.providers.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class MenuProvider$MenuVH$$ViewBinder<T extends MenuProvider.MenuVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field text if iv_icon or tv_title is missing from
    // item_home_mune. castView then casts each view to ImageView or TextView.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder keeps no view references, so binding again needs a new bind call.
    target.ivIcon = null;
    target.tvTitle = null;
  }
}
