/*
 * Finds the fragment's toolbar and swipe recycler view by ID, failing with the quoted field
 * description if either is absent, and stores them in its fields. unbind, reached from
 * onDestroyView through ButterKnife.unbind, sets both fields back to null.
 */
package com.melsarix.social.project.dream.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class ProjectDreamUserFragment$$ViewBinder<T extends ProjectDreamUserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    target.mQscSwapRecyclerView = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.mQscSwapRecyclerView = null;
  }
}
