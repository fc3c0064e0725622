/*
 * Butter Knife view binder for PopTextCardVh: bind finds the required tv_card view and casts it
 * into mTvCard, and unbind clears that field.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class PopTextProvider$PopTextCardVh$$ViewBinder<T extends PopTextProvider.PopTextCardVh> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no tv_card, so the id must exist in the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.tv_card, "field 'mTvCard'");
    target.mTvCard = finder.<TextView>castView(view, R.id.tv_card, "field 'mTvCard'");
  }

  @Override public void unbind(T target) {
    target.mTvCard = null;
  };
}
