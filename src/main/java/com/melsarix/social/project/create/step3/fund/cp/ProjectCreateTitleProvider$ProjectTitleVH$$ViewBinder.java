/*
 * Connects each view field of ProjectTitleVH to its view by id. bind finds every required view in
 * the source and casts it to the field's type; unbind clears the fields again so the views can be
 * released.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectCreateTitleProvider$ProjectTitleVH$$ViewBinder<T extends ProjectCreateTitleProvider.ProjectTitleVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required view fails when its id is missing, and the field name passed in is used in that
    // error message.
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    target.tvProjectEditLabel = (TextView) finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    target.tvProjectEditAsy = (TextView) finder.castView(view, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    view = finder.findRequiredView(source, R.id.et_project_edit_title_content, "field 'etProjectEditTitleContent'");
    target.etProjectEditTitleContent = (EditText) finder.castView(view, R.id.et_project_edit_title_content, "field 'etProjectEditTitleContent'");
    view = finder.findRequiredView(source, R.id.tv_self_write, "field 'tvSelfWrite'");
    target.tvSelfWrite = (TextView) finder.castView(view, R.id.tv_self_write, "field 'tvSelfWrite'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
    target.tvChange = (TextView) finder.castView(view, R.id.tv_change, "field 'tvChange'");
    view = finder.findRequiredView(source, R.id.tv_smart_statement, "field 'tvSmartStatement'");
    target.tvSmartStatement = (TextView) finder.castView(view, R.id.tv_smart_statement, "field 'tvSmartStatement'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field stops the holder from keeping its views after unbinding.
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;
    target.etProjectEditTitleContent = null;
    target.tvSelfWrite = null;
    target.tvChange = null;
    target.tvSmartStatement = null;
  }
}
