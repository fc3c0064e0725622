/*
 * Butter Knife view binder for ProjectCenterTextVH: bind finds the required content TextView and
 * clause container by id and assigns them, and unbind nulls both fields. The holder's constructor
 * attaches a click listener to the content view right after super, so bind must have filled it by
 * then.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectCenterTextProvider$ProjectCenterTextVH$$ViewBinder<T extends ProjectCenterTextProvider.ProjectCenterTextVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if either id is absent from the inflated layout, instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_project_edit_content, "field 'tvProjectEditContent'");
    target.tvProjectEditContent = finder.<TextView>castView(view, R.id.tv_project_edit_content, "field 'tvProjectEditContent'");
    view = finder.findRequiredView(source, R.id.ll_clause_root, "field 'llClauseRoot'");
    target.llClauseRoot = finder.<LinearLayout>castView(view, R.id.ll_clause_root, "field 'llClauseRoot'");
  }

  @Override public void unbind(T target) {
    target.tvProjectEditContent = null;
    target.llClauseRoot = null;
  };
}
