/*
 * Binds the dream cover photo and sends taps on it to target.clickPhoto(), the same way as the
 * plain cover holder.
 */
package com.melsarix.social.home.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class HomeAdapter$HomeProjectDreamCoverCardViewHolder$$ViewBinder<T extends HomeAdapter.HomeProjectDreamCoverCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'clickPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    // The listener captures target, so after unbind a tap still reaches clickPhoto on the same
    // holder.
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
