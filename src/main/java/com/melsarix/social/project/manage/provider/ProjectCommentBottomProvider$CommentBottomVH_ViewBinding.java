/*
 * Binds the single TextView of a CommentBottomVH by resource id and clears it on unbind. The
 * lookup throws if the layout lacks tv_thanks, and a second unbind throws IllegalStateException.
 */
package com.melsarix.social.project.manage.provider;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectCommentBottomProvider$CommentBottomVH_ViewBinding<T extends ProjectCommentBottomProvider.CommentBottomVH> implements Unbinder {
  protected T target;

  public ProjectCommentBottomProvider$CommentBottomVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvThanks = Utils.findRequiredViewAsType(source, R.id.tv_thanks, "field 'tvThanks'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvThanks = null;

    this.target = null;
  }
}
