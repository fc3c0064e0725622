/*
 * Looks up the dialog's close button and card list in the inflated view, wires the close click to
 * onViewClicked, and sets both fields back to null on unbind.
 */
package com.melsarix.social.project.love;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectPropertyBottomDialog$$ViewBinder<T extends com.melsarix.social.project.love.ProjectPropertyBottomDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing, so the layout must
    // contain both iv_close and list.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // A debouncing listener drops taps that come too close together, so dismiss is not called
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listener stays on the close view.
    target.ivClose = null;
    target.list = null;
  }
}
