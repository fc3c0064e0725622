/*
 * Binds and releases the five views of the service-code holder with Butter Knife, matching the ids
 * of the shared title-edit layout to the holder's fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectSerivceCodeProvider$ProjectServiceCodeVH$$ViewBinder<T extends ProjectSerivceCodeProvider.ProjectServiceCodeVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required. findRequiredView fails with the quoted field name if the id is absent,
   * and castView fails if the view is not of the field's type. The layout must therefore supply
   * all five ids with compatible widgets.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    target.ivProjectEditIcon = finder.castView(view, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    target.tvProjectEditLabel = finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    target.tvProjectEditAsy = finder.castView(view, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    view = finder.findRequiredView(source, R.id.et_project_edit_title_content, "field 'etProjectEditTitelContent'");
    target.etProjectEditTitelContent = finder.castView(view, R.id.et_project_edit_title_content, "field 'etProjectEditTitelContent'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'");
    target.tvProjectEditHelp = finder.castView(view, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'");
  }

  /**
   * Clears all five references so the holder no longer keeps the views once unbound.
   */
  @Override public void unbind(T target) {
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;
    target.etProjectEditTitelContent = null;
    target.tvProjectEditHelp = null;
  }
}
