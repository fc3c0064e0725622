/*
 * Binds RegionSelectActivity's toolbar and recyclerView fields to the views with the matching ids,
 * and clears them on unbind.
 */
package com.melsarix.social.ui.activity.account.region;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class RegionSelectActivity$$ViewBinder<T extends RegionSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: a missing view raises an error, and the string names the field in that
    // message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.list, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    // Nulling both fields drops the activity's references to the views once they are unbound.
    target.toolbar = null;
    target.recyclerView = null;
  }
}
