/*
 * Attaches ProjectEditorRadioViewHolder's five fields to views looked up by id in source, and
 * clears them on unbind. The label, the RadioGroup and the two RadioButtons are cast to their
 * declared types; the divider stays a plain View. findRequiredView fails with the field's name if
 * an id is missing from the inflated layout, so the layout and the holder's ids must match.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEditorRadioViewHolder$$ViewBinder<T extends com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorRadioViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.label, "field 'txtLabel'");
    target.txtLabel = finder.castView(view, R.id.label, "field 'txtLabel'");
    view = finder.findRequiredView(source, R.id.radio_container, "field 'containerRadio'");
    target.containerRadio = finder.castView(view, R.id.radio_container, "field 'containerRadio'");
    view = finder.findRequiredView(source, R.id.radio0, "field 'btnRadio0'");
    target.btnRadio0 = finder.castView(view, R.id.radio0, "field 'btnRadio0'");
    view = finder.findRequiredView(source, R.id.radio1, "field 'btnRadio1'");
    target.btnRadio1 = finder.castView(view, R.id.radio1, "field 'btnRadio1'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    target.txtLabel = null;
    target.containerRadio = null;
    target.btnRadio0 = null;
    target.btnRadio1 = null;
    target.divider = null;
  }
}
