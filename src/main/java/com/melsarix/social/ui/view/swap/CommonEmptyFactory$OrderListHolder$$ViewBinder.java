/*
 * Attaches OrderListHolder.goHome to clicks on tv_go_home, following ButterKnife's ViewBinder
 * contract.
 */
package com.melsarix.social.ui.view.swap;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class CommonEmptyFactory$OrderListHolder$$ViewBinder<T extends CommonEmptyFactory.OrderListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_go_home, "method 'goHome'");
    // The debouncing listener ignores clicks arriving before its main-thread reset runs, so rapid
    // taps call goHome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goHome();
      }
    });
  }

  /**
   * No field was set, so nothing is cleared here.
   */
  @Override
  public void unbind(T target) {
  }
}
