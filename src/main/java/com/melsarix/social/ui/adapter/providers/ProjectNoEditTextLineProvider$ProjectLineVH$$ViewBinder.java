/*
 * Assigns the single vLine view of ProjectLineVH from the item view and clears it on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectNoEditTextLineProvider$ProjectLineVH$$ViewBinder<T extends ProjectNoEditTextLineProvider.ProjectLineVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // No cast is needed because the field is a plain View.
    target.vLine = view;
  }

  @Override
  public void unbind(T target) {
    target.vLine = null;
  }
}
