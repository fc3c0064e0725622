/*
 * Binds the view-more text field of a TextViewMore holder and routes debounced taps on the fl_view
 * container to its flView method. unbind nulls the text field, removes the container's click
 * listener and clears target. Calling it twice throws IllegalStateException.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class TextViewMoreProvider$TextViewMore_ViewBinding<T extends TextViewMoreProvider.TextViewMore> implements Unbinder {
  protected T target;

  /**
   * The container is held only here, so that unbind can remove its click listener.
   */
  private View flView;

  public TextViewMoreProvider$TextViewMore_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvToViewMore = Utils.findRequiredViewAsType(source, R.id.tv_to_view_more, "field 'mTvToViewMore'", TextView.class);
    View view;
    // Throws if fl_view is missing from the row, instead of the tap being lost without notice.
    view = Utils.findRequiredView(source, R.id.fl_view, "method 'flView'");
    flView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.flView();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvToViewMore = null;

    flView.setOnClickListener(null);
    flView = null;

    this.target = null;
  }
}
