/*
 * Binds the avatar, name and time views of a share item from its layout into the holder's fields
 * and clears them on unbind, which may run only once after construction.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectDetailRelationChainItemProvider$ProjectRelationChainItemVH_ViewBinding<T extends ProjectDetailRelationChainItemProvider.ProjectRelationChainItemVH> implements Unbinder {
  protected T target;

  public ProjectDetailRelationChainItemProvider$ProjectRelationChainItemVH_ViewBinding(T target,
      View source) {
    this.target = target;

    // Required lookups fail construction when an id is missing or the view has another type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;

    this.target = null;
  }
}
