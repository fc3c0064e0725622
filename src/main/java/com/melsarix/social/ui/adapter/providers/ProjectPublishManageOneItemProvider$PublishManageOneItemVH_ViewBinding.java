/*
 * Connects a PublishManageOneItemVH to its item view: the constructor finds the circular avatar,
 * the step and text TextViews and two ImageViews by id and stores them in the holder, and unbind
 * nulls all five fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectPublishManageOneItemProvider$PublishManageOneItemVH_ViewBinding<T extends ProjectPublishManageOneItemProvider.PublishManageOneItemVH> implements Unbinder {
  protected T target;

  public ProjectPublishManageOneItemProvider$PublishManageOneItemVH_ViewBinding(T target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // avatar must be a CircleImageView.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivFk = Utils.findRequiredViewAsType(source, R.id.iv_fk, "field 'ivFk'", ImageView.class);
    target.ivJt = Utils.findRequiredViewAsType(source, R.id.iv_jt, "field 'ivJt'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.tvStep = null;
    target.tvText = null;
    target.ivFk = null;
    target.ivJt = null;

    this.target = null;
  }
}
