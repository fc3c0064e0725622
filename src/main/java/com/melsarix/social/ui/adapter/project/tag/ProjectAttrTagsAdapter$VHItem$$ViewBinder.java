/*
 * Wires VHItem to its row layout. bind finds the required tv_item view in the source and casts it
 * into the item field. unbind clears that field so the holder drops its reference to the view.
 */
package com.melsarix.social.ui.adapter.project.tag;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectAttrTagsAdapter$VHItem$$ViewBinder<T extends ProjectAttrTagsAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'item'");
    target.item = finder.castView(view, R.id.tv_item, "field 'item'");
  }

  @Override
  public void unbind(T target) {
    target.item = null;
  }
}
