/*
 * Attaches onActionChange to the action_change view through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeated clicks. There are no bound fields, so
 * unbind has nothing to clear and the click listener stays on the view.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class TagHeaderProvider$TagHeaderVH$$ViewBinder<T extends TagHeaderProvider.TagHeaderVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_change, "method 'onActionChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionChange();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
