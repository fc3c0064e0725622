/*
 * Looks up the title view of a search result row through ButterKnife's finder, failing when the
 * required id is missing, and assigns it to the holder; unbind clears that reference again.
 */
package com.melsarix.social.ui.adapter.project.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectSearchResultAdapter$VHItem$$ViewBinder<T extends ProjectSearchResultAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_project_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_project_title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
  }
}
