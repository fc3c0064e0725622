/*
 * Attaches the avatar, selected marker and divider views of a prove row to a VHItem holder by id,
 * and clears them again on unbind. findRequiredView fails with the quoted field name when the
 * layout lacks one of these ids.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailProveAdapter$VHItem$$ViewBinder<T extends ProjectDetailProveAdapter.VHItem> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = null;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    // Only the avatar is cast to ImageView. The marker and divider stay plain View because they
    // are only shown or hidden.
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.selected, "field 'selected'");
    target.selected = view;
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views.
    target.avatar = null;
    target.selected = null;
    target.divider = null;
  }
}
