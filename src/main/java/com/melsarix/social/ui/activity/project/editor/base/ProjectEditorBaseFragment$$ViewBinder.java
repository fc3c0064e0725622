/*
 * Butter Knife binder that fills barTool and list from the inflated layout by id and casts each
 * view to its field's type; findRequiredView throws when an id is absent. unbind clears both
 * fields so the fragment stops referring to the views.
 */
package com.melsarix.social.ui.activity.project.editor.base;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

// Generated code from Butter Knife. Do not modify!
public class ProjectEditorBaseFragment$$ViewBinder<T extends ProjectEditorBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.barTool, "field 'barTool'");
    target.barTool = finder.castView(view, R.id.barTool, "field 'barTool'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.barTool = null;
    target.list = null;
  }
}
