/*
 * Fills the seven annotated view fields of a ProjectContentVH from the inflated row by id, and
 * clears them again on unbind. Every lookup is required, so a layout missing any of these ids
 * fails at bind time instead of leaving a null field. helpExampleView and the other unannotated
 * fields are left alone.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectCreateHelpDescProvider$ProjectContentVH$$ViewBinder<T extends ProjectCreateHelpDescProvider.ProjectContentVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found, then cast, in declaration order. The cast step checks the found view
   * against the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_project_edit_main_content, "field 'etProjectEditMainContent'");
    target.etProjectEditMainContent = finder.castView(view, R.id.et_project_edit_main_content, "field 'etProjectEditMainContent'");
    view = finder.findRequiredView(source, R.id.tvHowTo, "field 'tvHowTo'");
    target.tvHowTo = finder.castView(view, R.id.tvHowTo, "field 'tvHowTo'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    target.tvProjectEditLabel = finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    target.tvProjectEditAsy = finder.castView(view, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    view = finder.findRequiredView(source, R.id.tv_self_write, "field 'tvSelfWrite'");
    target.tvSelfWrite = finder.castView(view, R.id.tv_self_write, "field 'tvSelfWrite'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    view = finder.findRequiredView(source, R.id.tv_smart_statement, "field 'tvSmartStatement'");
    target.tvSmartStatement = finder.castView(view, R.id.tv_smart_statement, "field 'tvSmartStatement'");
  }

  /**
   * Nulls only the bound view fields. Holder state such as the checker and the saved text is kept.
   */
  @Override public void unbind(T target) {
    target.etProjectEditMainContent = null;
    target.tvHowTo = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;
    target.tvSelfWrite = null;
    target.tvChange = null;
    target.tvSmartStatement = null;
  }
}
