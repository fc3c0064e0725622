/*
 * Takes the layout, photo and name views of one item in the recommendation list and stores them in
 * the item holder, with a tap on the photo calling target.onClick(). The holder may use the fields
 * only after bind and not after unbind.
 */
package com.melsarix.social.home.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class HomeAdapter$DreamRecommendItemCardViewHolder$$ViewBinder<T extends HomeAdapter.DreamRecommendItemCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.llLayout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    // The debouncing listener drops a repeat tap that comes before the first has been handled, so
    // onClick runs once per burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.llLayout = null;
    target.ivPhoto = null;
    target.name = null;
  }
}
