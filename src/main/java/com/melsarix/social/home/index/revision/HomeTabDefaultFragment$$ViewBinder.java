/*
 * Connects the fragment's add button to launchProject through a debouncing click listener, looking
 * the view up once at bind time. The unbind method has nothing to clear because no view fields are
 * stored on the target.
 */
package com.melsarix.social.home.index.revision;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class HomeTabDefaultFragment$$ViewBinder<T extends HomeTabDefaultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_add, "method 'launchProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.launchProject(v);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
