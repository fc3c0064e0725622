/*
 * Binds the three annotated views of ProjectEditorDreamTwoActivity. bind looks each one up by id
 * as a required view, casts it to the field's type and stores it on the target, and the quoted
 * field names appear in ButterKnife's error if a view is missing or of the wrong type. unbind
 * clears the same fields so the views are no longer held.
 */
package com.melsarix.social.ui.activity.project.editor;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEditorDreamTwoActivity$$ViewBinder<T extends com.melsarix.social.ui.activity.project.editor.ProjectEditorDreamTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
    target.ivToolbarStep = (ImageView) finder.castView(view, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.list, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.list, "field 'recyclerView'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.ivToolbarStep = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
