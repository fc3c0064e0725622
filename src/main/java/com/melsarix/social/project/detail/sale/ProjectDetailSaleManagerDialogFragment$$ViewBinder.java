/*
 * Connects the dialog fragment to its layout. bind finds the grid and the cancel view by ID, fails
 * with the quoted field description when one is missing, stores both in the fragment's fields and
 * routes cancel clicks to onClickCancel. unbind clears both fields.
 */
package com.melsarix.social.project.detail.sale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectDetailSaleManagerDialogFragment$$ViewBinder<T extends ProjectDetailSaleManagerDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'textView' and method 'onClickCancel'");
    target.textView = finder.castView(view, R.id.tv_cancel, "field 'textView'");
    // The debouncing listener ignores a repeat click until the previous one has been handled, so a
    // quick double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.textView = null;
  }
}
