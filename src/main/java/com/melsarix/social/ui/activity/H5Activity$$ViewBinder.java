/*
 * Fills the three view fields of H5Activity, or any subclass, from the inflated layout by id, and
 * clears them again on unbind.
 */
package com.melsarix.social.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melsarix.social.R;

public class H5Activity$$ViewBinder<T extends H5Activity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted label names the field in the error raised when a required view is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.layout_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.layout_refresh, "field 'refreshLayout'");
  }

  /**
   * Only the references are nulled; the views themselves are left alone.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.webView = null;
    target.refreshLayout = null;
  }
}
