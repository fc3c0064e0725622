/*
 * Assigns ProjectTextVH's single TextView from the item layout by id during bind and clears it in
 * unbind. ProjectTextVH.bind relies on tvText having been set first.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectTextProvider$ProjectTextVH$$ViewBinder<T extends ProjectTextProvider.ProjectTextVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails, naming the field, if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
  }

  @Override
  public void unbind(T target) {
    target.tvText = null;
  }
}
