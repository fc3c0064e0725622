/*
 * Looks up the toolbar by its resource id when binding, failing if the view is absent, and casts
 * it into barTool; unbind sets the field back to null.
 */
package com.melsarix.social.project.create.step3.credit;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class ProjectCreditActivity$$ViewBinder<T extends ProjectCreditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297817, "field 'barTool'");
    target.barTool = finder.castView(view, 2131297817, "field 'barTool'");
  }

  @Override public void unbind(T target) {
    target.barTool = null;
  }
}
