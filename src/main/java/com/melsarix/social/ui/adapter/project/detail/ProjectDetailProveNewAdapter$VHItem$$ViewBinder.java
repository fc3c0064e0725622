/*
 * Binds the avatar, selection marker and divider of a prove row to the new adapter's VHItem by
 * view id, and clears them on unbind. A layout lacking any of these ids makes findRequiredView
 * fail, naming the field.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailProveNewAdapter$VHItem$$ViewBinder<T extends ProjectDetailProveNewAdapter.VHItem> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = null;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    // Only the avatar needs the ImageView cast; the other two are plain views that only toggle
    // visibility.
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.selected, "field 'selected'");
    target.selected = view;
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the holder's references to the row views.
    target.avatar = null;
    target.selected = null;
    target.divider = null;
  }
}
