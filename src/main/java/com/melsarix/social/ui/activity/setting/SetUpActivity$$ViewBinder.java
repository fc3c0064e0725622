/*
 * ButterKnife binder for SetUpActivity that assigns the list and toolbar fields and wires the exit
 * button to onClickExit.
 */
package com.melsarix.social.ui.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class SetUpActivity$$ViewBinder<T extends SetUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.recycler_view, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.bt_exit_account, "method 'onClickExit'");
    // DebouncingOnClickListener drops clicks that arrive in the same frame as one already handled,
    // so a fast double tap opens a single exit dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickExit();
      }
    });
  }

  /**
   * Only the two fields are cleared; the exit button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.mRv = null;
    target.mToolbar = null;
  }
}
