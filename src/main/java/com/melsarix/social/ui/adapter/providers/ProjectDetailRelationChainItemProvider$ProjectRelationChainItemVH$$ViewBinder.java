/*
 * Finds the avatar, name and time views by id under the source, casts each to its field type, and
 * clears all three in unbind. A missing id fails at bind time, and the failure names the field.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

public class ProjectDetailRelationChainItemProvider$ProjectRelationChainItemVH$$ViewBinder<T extends com.melsarix.social.ui.adapter.providers.ProjectDetailRelationChainItemProvider.ProjectRelationChainItemVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The id is passed twice: once to find the view, and once so that castView can name it in an
    // error.
    target.ivAvatar = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.iv_avatar, "field 'ivAvatar'"), com.melsarix.social.R.id.iv_avatar, "field 'ivAvatar'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.tv_name, "field 'tvName'"), com.melsarix.social.R.id.tv_name, "field 'tvName'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.tv_time, "field 'tvTime'"), com.melsarix.social.R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here; keep both methods in step when fields change.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
