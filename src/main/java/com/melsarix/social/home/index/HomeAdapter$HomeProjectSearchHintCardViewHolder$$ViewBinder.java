/*
 * Stores the view with id hint in the tv_hint field and clears it on unbind; the layout must
 * contain that id.
 */
package com.melsarix.social.home.index;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class HomeAdapter$HomeProjectSearchHintCardViewHolder$$ViewBinder<T extends HomeAdapter.HomeProjectSearchHintCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hint, "field 'tv_hint'");
    target.tv_hint = finder.castView(view, R.id.hint, "field 'tv_hint'");
  }

  @Override public void unbind(T target) {
    target.tv_hint = null;
  }
}
