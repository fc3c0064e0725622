/*
 * Connects the six view fields of ProjectNameS3VH to views found in the inflated row, and sets
 * them back to null on unbind. Each lookup uses findRequiredView, so a row missing one of these
 * ids fails with an error that names the field. castView then converts the view to the field's
 * declared type, such as SelectableTextView for the four relation labels. All ids come from the
 * app's R.
 */
package com.melsarix.social.project.create.step3.people.container;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectYourReleationshipS3Provider$ProjectNameS3VH$$ViewBinder<T extends ProjectYourReleationshipS3Provider.ProjectNameS3VH> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run before the holder's constructor body, which calls setOnClickListener on the four
   * labels.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_project_edit_label, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
    target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
    view = finder.findRequiredView(source, R.id.tv_family, "field 'tvFamily'");
    target.tvFamily = finder.castView(view, R.id.tv_family, "field 'tvFamily'");
    view = finder.findRequiredView(source, R.id.tv_self, "field 'tvSelf'");
    target.tvSelf = finder.castView(view, R.id.tv_self, "field 'tvSelf'");
    view = finder.findRequiredView(source, R.id.tv_guardian, "field 'tvGuardian'");
    target.tvGuardian = finder.castView(view, R.id.tv_guardian, "field 'tvGuardian'");
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tvOther'");
    target.tvOther = finder.castView(view, R.id.tv_other, "field 'tvOther'");
  }

  /**
   * Clears only the references; click listeners already set on the labels stay in place.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.llEdit = null;
    target.tvFamily = null;
    target.tvSelf = null;
    target.tvGuardian = null;
    target.tvOther = null;
  }
}
