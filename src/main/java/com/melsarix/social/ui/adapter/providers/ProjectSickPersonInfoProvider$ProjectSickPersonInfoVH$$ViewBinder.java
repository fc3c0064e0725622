/*
 * Connects each widget field of ProjectSickPersonInfoVH to its view in the row layout, and
 * disconnects them again. bind looks up every id in source through the finder, casts the view to
 * the field's type and assigns it. unbind sets the same twelve fields back to null. The
 * description passed with each id names the field being filled, for use in the finder's error when
 * a lookup fails.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectSickPersonInfoProvider$ProjectSickPersonInfoVH$$ViewBinder<T extends ProjectSickPersonInfoProvider.ProjectSickPersonInfoVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for all twelve lookups, and each one is consumed at once by the cast
    // that follows it.
    View view;
    // findRequiredView treats every view as required, so a layout that lacks any of these ids
    // fails during binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    // castView converts the view to the type of the target field, so an id whose view has a
    // different class fails here.
    target.ivProjectEditIcon = finder.castView(view, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    target.tvProjectEditLabel = finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'");
    target.tvProjectEditHelp = finder.castView(view, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    target.tvProjectEditAsy = finder.castView(view, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    view = finder.findRequiredView(source, R.id.toggle, "field 'toggle'");
    target.toggle = finder.castView(view, R.id.toggle, "field 'toggle'");
    view = finder.findRequiredView(source, R.id.et_sick_name, "field 'etSickName'");
    target.etSickName = finder.castView(view, R.id.et_sick_name, "field 'etSickName'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.radio1, "field 'radio1'");
    target.radio1 = finder.castView(view, R.id.radio1, "field 'radio1'");
    view = finder.findRequiredView(source, R.id.radio2, "field 'radio2'");
    target.radio2 = finder.castView(view, R.id.radio2, "field 'radio2'");
    view = finder.findRequiredView(source, R.id.rg_container, "field 'rgContainer'");
    target.rgContainer = finder.castView(view, R.id.rg_container, "field 'rgContainer'");
    view = finder.findRequiredView(source, R.id.tv_sick_code_label, "field 'tvSickCodeLabel'");
    target.tvSickCodeLabel = finder.castView(view, R.id.tv_sick_code_label, "field 'tvSickCodeLabel'");
    view = finder.findRequiredView(source, R.id.et_sick_code, "field 'etSickCode'");
    target.etSickCode = finder.castView(view, R.id.et_sick_code, "field 'etSickCode'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the views; any later use of them in the
    // holder would throw a NullPointerException.
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditHelp = null;
    target.tvProjectEditAsy = null;
    target.toggle = null;
    target.etSickName = null;
    target.textView2 = null;
    target.radio1 = null;
    target.radio2 = null;
    target.rgContainer = null;
    target.tvSickCodeLabel = null;
    target.etSickCode = null;
  }
}
