/*
 * Fills the six view fields of HomeLoveBroadCastVH from its inflated layout and clears them again.
 * bind finds each required view by id, casts it to the field's type and assigns it. The quoted
 * field name is reported when a view is missing or has the wrong type.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class HomeLoveBroadCastCardProvider$HomeLoveBroadCastVH$$ViewBinder<T extends HomeLoveBroadCastCardProvider.HomeLoveBroadCastVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_help_num, "field 'tvHelpNum'");
    target.tvHelpNum = finder.castView(view, R.id.tv_help_num, "field 'tvHelpNum'");
  }

  /**
   * Nulls the same six fields, so the holder drops its view references and must be bound again
   * before use.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvHelp = null;
    target.tvCity = null;
    target.tvHelpNum = null;
  }
}
