/*
 * Binds the relation-chain view holder's count text, avatar strip and clickable row from an
 * inflated item view, and clears them again on unbind. The constructor must run before unbind, and
 * unbind works only once: a second call throws because target has already been set to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.AvatarLayout;

public class ProjectDetailRelationChainProvider$ProjectRelationChainVH_ViewBinding<T extends ProjectDetailRelationChainProvider.ProjectRelationChainVH> implements Unbinder {
  protected T target;

  public ProjectDetailRelationChainProvider$ProjectRelationChainVH_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view has a
    // different type.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.avatarLayout = Utils.findRequiredViewAsType(source, R.id.avatar_layout, "field 'avatarLayout'", AvatarLayout.class);
    target.llRelationChain = Utils.findRequiredViewAsType(source, R.id.ll_relation_chain, "field 'llRelationChain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCount = null;
    target.avatarLayout = null;
    target.llRelationChain = null;

    this.target = null;
  }
}
