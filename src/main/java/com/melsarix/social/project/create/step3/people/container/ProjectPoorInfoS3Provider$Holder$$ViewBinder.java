/*
 * Fills the six view fields of ProjectPoorInfoS3Provider.Holder from the layout by id, and clears
 * them on unbind. The Holder constructor sets click listeners on these fields right after calling
 * super, so they must already be filled by that point.
 */
package com.melsarix.social.project.create.step3.people.container;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectPoorInfoS3Provider$Holder$$ViewBinder<T extends ProjectPoorInfoS3Provider.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required and is cast to its field's type. Note that ivHelp, an ImageView, is
   * bound to the id tv_project_edit_help.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_project_edit_label, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_help, "field 'ivHelp'");
    target.ivHelp = finder.castView(view, R.id.tv_project_edit_help, "field 'ivHelp'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
    view = finder.findRequiredView(source, R.id.iv_unselect, "field 'ivUnSelect'");
    target.ivUnSelect = finder.castView(view, R.id.iv_unselect, "field 'ivUnSelect'");
    view = finder.findRequiredView(source, R.id.tv_unselect, "field 'tvUnSelect'");
    target.tvUnSelect = finder.castView(view, R.id.tv_unselect, "field 'tvUnSelect'");
  }

  /**
   * Nulls all six fields.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivHelp = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.ivUnSelect = null;
    target.tvUnSelect = null;
  }
}
