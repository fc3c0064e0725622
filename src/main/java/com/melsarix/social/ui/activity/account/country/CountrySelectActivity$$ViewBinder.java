/*
 * ButterKnife binder for CountrySelectActivity. bind finds the recycler_view and toolbar views in
 * the source, casts them and stores them in the activity's package-visible fields. unbind sets
 * both fields back to null. The field strings passed in describe any required view that is
 * missing.
 */
package com.melsarix.social.ui.activity.account.country;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CountrySelectActivity$$ViewBinder<T extends CountrySelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.toolbar = null;
  }
}
