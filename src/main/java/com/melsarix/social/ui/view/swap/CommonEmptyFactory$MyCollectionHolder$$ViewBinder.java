/*
 * Attaches MyCollectionHolder.goSign to clicks on tv_go_sign, following ButterKnife's ViewBinder
 * contract.
 */
package com.melsarix.social.ui.view.swap;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class CommonEmptyFactory$MyCollectionHolder$$ViewBinder<T extends CommonEmptyFactory.MyCollectionHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_go_sign, "method 'goSign'");
    // DebouncingOnClickListener ignores clicks arriving before its main-thread reset runs, so
    // rapid taps call goSign once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goSign();
      }
    });
  }

  /**
   * No field was set, so nothing is cleared; the listener stays on the view.
   */
  @Override
  public void unbind(T target) {
  }
}
