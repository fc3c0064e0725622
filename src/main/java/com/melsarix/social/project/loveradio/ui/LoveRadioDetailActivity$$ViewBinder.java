/*
 * ButterKnife binder for LoveRadioDetailActivity. After the parent binder has run, it finds the
 * required tv_commit view, stores it in tvCommit and routes its clicks to onViewClicked. unbind
 * clears the field after the parent's unbind.
 */
package com.melsarix.social.project.loveradio.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.ReadBaseActivity$$ViewBinder;

public class LoveRadioDetailActivity$$ViewBinder<T extends LoveRadioDetailActivity> extends ReadBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails the whole bind with an error naming this description if tv_commit is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // The debouncing listener ignores further clicks until the main thread has reset it, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvCommit = null;
  }
}
