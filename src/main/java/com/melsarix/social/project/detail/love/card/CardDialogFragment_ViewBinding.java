/*
 * Connects CardDialogFragment's list and title fields to views by id and routes clicks on the
 * close view to close() through a debouncing listener. unbind reverses this: it clears both
 * fields, removes the click listener and drops the target; calling it a second time throws
 * IllegalStateException because the target is already null.
 */
package com.melsarix.social.project.detail.love.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CardDialogFragment_ViewBinding<T extends CardDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the close view so unbind can remove its click listener.
   */
  private View view2131296937;

  public CardDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list = null;
    target.tvTitle = null;

    view2131296937.setOnClickListener(null);
    view2131296937 = null;

    this.target = null;
  }
}
