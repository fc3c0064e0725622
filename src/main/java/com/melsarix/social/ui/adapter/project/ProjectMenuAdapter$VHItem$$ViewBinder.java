/*
 * Fills VHItem's four view fields from the menu row and clears them in unbind.
 * ButterKnife.bind(this, view) in VHItem's constructor reaches this class by its name. Every
 * lookup is required, so a row layout missing one id fails at bind time with that field named in
 * the error.
 */
package com.melsarix.social.ui.adapter.project;

import android.support.v4.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ProjectMenuAdapter$VHItem$$ViewBinder<T extends ProjectMenuAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // R here is the support library's class, matching tvTitle's @Bind; the others use the app's R
    // by full name.
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.icon, "field 'icon'");
    target.icon = finder.<ImageView>castView(view, com.melsarix.social.R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.parent, "field 'parent'");
    // parent is kept as a plain View because it only serves as the click target.
    target.parent = view;
    view = finder.findRequiredView(source, com.melsarix.social.R.id.iv_red_dot, "field 'ivRedDot'");
    target.ivRedDot = finder.<ImageView>castView(view, com.melsarix.social.R.id.iv_red_dot, "field 'ivRedDot'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.icon = null;
    target.parent = null;
    target.ivRedDot = null;
  }
}
