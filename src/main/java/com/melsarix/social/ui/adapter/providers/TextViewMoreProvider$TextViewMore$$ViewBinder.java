/*
 * Binds mTvToViewMore by id and routes clicks on the fl_view container to flView through
 * ButterKnife's DebouncingOnClickListener, which drops rapid repeated taps. unbind clears only the
 * field, so the click listener on fl_view stays in place and still calls flView.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class TextViewMoreProvider$TextViewMore$$ViewBinder<T extends TextViewMoreProvider.TextViewMore> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_to_view_more, "field 'mTvToViewMore'");
    target.mTvToViewMore = finder.castView(view, R.id.tv_to_view_more, "field 'mTvToViewMore'");
    view = finder.findRequiredView(source, R.id.fl_view, "method 'flView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.flView();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvToViewMore = null;
  }
}
