/*
 * Stores the cover card's photo view and makes a tap on it call target.clickPhoto(); unbind clears
 * the field.
 */
package com.melsarix.social.home.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class HomeAdapter$HomeProjectCoverCardViewHolder$$ViewBinder<T extends HomeAdapter.HomeProjectCoverCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'clickPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    // Repeat taps that arrive before the first has been handled are dropped, so clickPhoto runs
    // once per burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.clickPhoto();
        }
      });
  }

  @Override public void unbind(T target) {
    target.ivPhoto = null;
  }
}
