/*
 * Fills the name and number text views of a logistics info row and wires its copy button so that a
 * click calls the holder's copy method. unbind clears the two text fields but leaves the button's
 * listener in place.
 */
package com.melsarix.social.ui.adapter.account.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class DeliverDetailAdapter$VHInfoItem$$ViewBinder<T extends DeliverDetailAdapter.VHInfoItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.btn_copy, "method 'copy'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls copy once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.copy();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvNo = null;
  }
}
