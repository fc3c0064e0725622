/*
 * Puts the tv_item view into the holder's item field, one per tag, and nulls it again on unbind.
 */
package com.melsarix.social.home.index;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class HomeAdapter$HomeProjectTagCardViewHolder$$ViewBinder<T extends HomeAdapter.HomeProjectTagCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'item'");
    target.item = finder.castView(view, R.id.tv_item, "field 'item'");
  }

  @Override public void unbind(T target) {
    target.item = null;
  }
}
