/*
 * Fills ProjectSoldUserFragment's toolbar and recycler view fields from the inflated view, and
 * sets them back to null on unbind. It can assign them directly because those fields are
 * package-private and this class is in the same package.
 */
package com.melsarix.social.project.sold.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectSoldUserFragment$$ViewBinder<T extends com.melsarix.social.project.sold.ui.ProjectSoldUserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same literal id is used for the lookup and the cast; if the view is missing,
    // findRequiredView fails and reports the given field description.
    view = finder.findRequiredView(source, 2131297817, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131297817, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    target.mQscSwapRecyclerView = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.mQscSwapRecyclerView = null;
  }
}
