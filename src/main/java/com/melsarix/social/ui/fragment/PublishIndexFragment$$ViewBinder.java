/*
 * Gives a PublishIndexFragment its list, reload button, unavailable panel and reload hint by
 * required id lookup in the source view and a cast to each field's declared type. unbind sets all
 * four fields to null, and the fragment calls it from onDestroyView.
 */
package com.melsarix.social.ui.fragment;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class PublishIndexFragment$$ViewBinder<T extends PublishIndexFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each of the four ids must exist in the view passed as source, or binding fails with the
    // quoted field name.
    target.recyclerView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.reload = finder.castView((android.view.View) finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
    target.unavailableView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.unavailableView, "field 'unavailableView'"), R.id.unavailableView, "field 'unavailableView'");
    target.reloadHint = finder.castView((android.view.View) finder.findRequiredView(source, R.id.reload_hint, "field 'reloadHint'"), R.id.reload_hint, "field 'reloadHint'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.reload = null;
    target.unavailableView = null;
    target.reloadHint = null;
  }
}
