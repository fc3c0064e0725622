/*
 * Fills the three view fields of ProjectYourIDCardS3Provider.Holder from the layout by id, and
 * clears them on unbind.
 */
package com.melsarix.social.project.create.step3.people.container;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectYourIDCardS3Provider$Holder$$ViewBinder<T extends ProjectYourIDCardS3Provider.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * The Holder constructor adds a watcher to etContent right after super, so etContent must
   * already be filled by then.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
    target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
    view = finder.findRequiredView(source, R.id.tv_edit_name, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_edit_name, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
  }

  /**
   * Nulls all three fields.
   */
  @Override public void unbind(T target) {
    target.llEdit = null;
    target.tvTitle = null;
    target.etContent = null;
  }
}
