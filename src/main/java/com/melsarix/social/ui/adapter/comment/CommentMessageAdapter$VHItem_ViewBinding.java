/*
 * Connects a CommentMessageAdapter.VHItem to its row view by filling the avatar, name, time,
 * comment text and project image fields. unbind clears those fields again and can succeed only
 * once.
 */
package com.melsarix.social.ui.adapter.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class CommentMessageAdapter$VHItem_ViewBinding<T extends CommentMessageAdapter.VHItem> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws, naming the field, when the row layout lacks the id or the view there is
   * not of the requested class.
   */
  public CommentMessageAdapter$VHItem_ViewBinding(T target, View source) {
    this.target = target;

    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'circleImageView'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContents = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvContents'", TextView.class);
    target.ivProjectImg = Utils.findRequiredViewAsType(source, R.id.iv_project_img, "field 'ivProjectImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circleImageView = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContents = null;
    target.ivProjectImg = null;

    this.target = null;
  }
}
