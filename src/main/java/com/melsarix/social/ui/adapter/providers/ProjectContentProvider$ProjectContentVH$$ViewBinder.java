/*
 * Butter Knife binder for the main-text holder. bind resolves four required views: the body
 * EditText, the icon, the label and the help text. Each lookup fails if its id is missing, and
 * each result is cast to its field's type. unbind nulls all four fields. llhelpExpanded is not
 * handled here because it has no @Bind annotation and is inflated by the holder itself.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectContentProvider$ProjectContentVH$$ViewBinder<T extends com.melsarix.social.ui.adapter.providers.ProjectContentProvider.ProjectContentVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in this order, and the first missing id stops the binding before later fields
    // are set.
    view = finder.findRequiredView(source, R.id.et_project_edit_main_content, "field 'etProjectEditMainContent'");
    target.etProjectEditMainContent = finder.castView(view, R.id.et_project_edit_main_content, "field 'etProjectEditMainContent'");
    view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    target.ivProjectEditIcon = finder.castView(view, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    target.tvProjectEditLabel = finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    target.tvProjectEditAsy = finder.castView(view, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
  }

  /**
   * Clears every field that bind assigned, so the holder keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.etProjectEditMainContent = null;
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;
  }
}
