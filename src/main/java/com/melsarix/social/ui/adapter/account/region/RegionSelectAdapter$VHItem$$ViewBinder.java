/*
 * Connects RegionSelectAdapter.VHItem's name field for ButterKnife: bind finds the required view
 * with id zoneName in the row and casts it into name, and unbind sets name back to null.
 */
package com.melsarix.social.ui.adapter.account.region;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class RegionSelectAdapter$VHItem$$ViewBinder<T extends RegionSelectAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zoneName, "field 'name'");
    target.name = finder.castView(view, R.id.zoneName, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.name = null;
  }
}
