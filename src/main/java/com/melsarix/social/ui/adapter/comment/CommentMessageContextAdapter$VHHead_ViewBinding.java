/*
 * Binds the head row holder's three views to their layout ids when constructed, and clears them
 * again on unbind so the holder no longer references its views. Each lookup is a required
 * ButterKnife lookup, which throws if the id is missing from the layout or the view has another
 * type.
 */
package com.melsarix.social.ui.adapter.comment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class CommentMessageContextAdapter$VHHead_ViewBinding<T extends CommentMessageContextAdapter.VHHead>
        implements Unbinder {
  protected T target;

  public CommentMessageContextAdapter$VHHead_ViewBinding(T target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'",
        CircleImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'",
        TextView.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'",
        LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.tvNumber = null;
    target.llMessage = null;

    // Dropping the target here is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
