/*
 * Looks up the five views of a project notification row by id in the given source view and stores
 * them in the target holder's public fields, and unbind clears them again. The constructor must
 * run before unbind. Unbind may run only once, because a second call finds target already null and
 * throws IllegalStateException.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class AppProjectNotificationProvider$AppProjectNotificationVH_ViewBinding<T extends AppProjectNotificationProvider.AppProjectNotificationVH> implements Unbinder {
  protected T target;

  public AppProjectNotificationProvider$AppProjectNotificationVH_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view is
    // not of the named class, so the layout and these field types must match.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAgo = Utils.findRequiredViewAsType(source, R.id.tv_ago, "field 'tvAgo'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvAgo = null;
    target.tvContent = null;
    target.tvComment = null;

    this.target = null;
  }
}
