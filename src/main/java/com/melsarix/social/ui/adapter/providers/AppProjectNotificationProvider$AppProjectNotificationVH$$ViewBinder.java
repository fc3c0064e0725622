/*
 * Connects AppProjectNotificationVH to its row by finding each required view by id and casting it
 * into the matching field; unbind clears them. This holder has no click handlers, so no listeners
 * are attached, and target need not be final because no inner class captures it.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class AppProjectNotificationProvider$AppProjectNotificationVH$$ViewBinder<T extends AppProjectNotificationProvider.AppProjectNotificationVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ago, "field 'tvAgo'");
    target.tvAgo = finder.castView(view, R.id.tv_ago, "field 'tvAgo'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
  }

  /**
   * Clears every reference set in bind, so the holder keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvAgo = null;
    target.tvContent = null;
    target.tvComment = null;
  }
}
