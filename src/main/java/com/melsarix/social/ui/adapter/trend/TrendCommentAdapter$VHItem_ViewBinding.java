/*
 * Assigns the single replyContent view of a TrendCommentAdapter.VHItem from its row and clears it
 * on unbind; the lookup throws if the row lacks that id or it is not an EmojiconTextView, and a
 * second unbind throws.
 */
package com.melsarix.social.ui.adapter.trend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public class TrendCommentAdapter$VHItem_ViewBinding<T extends TrendCommentAdapter.VHItem> implements Unbinder {
  protected T target;

  public TrendCommentAdapter$VHItem_ViewBinding(T target, View source) {
    this.target = target;

    target.replyContent = Utils.findRequiredViewAsType(source, R.id.replyContent, "field 'replyContent'", EmojiconTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.replyContent = null;

    this.target = null;
  }
}
