/*
 * Binds the tvTitle field of CommonTitleVh to the tv_title view, failing with the field
 * description if the layout lacks that view. unbind clears the reference.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TitleCardProvider$CommonTitleVh$$ViewBinder<T extends TitleCardProvider.CommonTitleVh> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
