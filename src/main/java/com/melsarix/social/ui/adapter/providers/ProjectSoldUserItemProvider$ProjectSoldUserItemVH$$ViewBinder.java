/*
 * Connects the sold-user holder's four view fields to its row. bind looks up each id through the
 * Finder, which requires the view, and casts it to the field's type. unbind sets the same fields
 * back to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectSoldUserItemProvider$ProjectSoldUserItemVH$$ViewBinder<T extends ProjectSoldUserItemProvider.ProjectSoldUserItemVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name string is what the Finder reports for that lookup.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
  }

  @Override
  public void unbind(T target) {
    // Clears the four fields set in bind.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivNext = null;
  }
}
