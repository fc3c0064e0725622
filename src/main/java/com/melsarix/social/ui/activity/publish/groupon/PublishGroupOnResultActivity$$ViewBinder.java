/*
 * Copies views from a layout source into the result activity's bound fields, and clears them
 * again. bind looks up each view by id as a required view and casts it to the field's type,
 * passing a text that names the field so a failed lookup or cast can be reported. unbind sets the
 * same eight fields back to null.
 */
package com.melsarix.social.ui.activity.publish.groupon;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.library.widget.R;

/**
 * T may be the activity or any subclass of it, so subclasses reuse these bindings.
 */
public class PublishGroupOnResultActivity$$ViewBinder<T extends PublishGroupOnResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes one lookup followed by one cast with the same id. The single view reference
   * is overwritten by the next lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The unqualified R here is the widget library's class, so this id comes from there. The ids
    // below use the app's own R by its full name.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.tv_project_name, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, com.melsarix.social.R.id.tv_project_name, "field 'tvProjectName'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.tv_single_price, "field 'tvSinglePrice'");
    target.tvSinglePrice = finder.castView(view, com.melsarix.social.R.id.tv_single_price, "field 'tvSinglePrice'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.tv_person_num, "field 'tvPersonNum'");
    target.tvPersonNum = finder.castView(view, com.melsarix.social.R.id.tv_person_num, "field 'tvPersonNum'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.tv_group_on_result, "field 'tvGroupOnResult'");
    target.tvGroupOnResult = finder.castView(view, com.melsarix.social.R.id.tv_group_on_result, "field 'tvGroupOnResult'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.tv_group_on_result_text, "field 'tvGroupOnResultText'");
    target.tvGroupOnResultText = finder.castView(view, com.melsarix.social.R.id.tv_group_on_result_text, "field 'tvGroupOnResultText'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.iv_group_on_result, "field 'ivGroupOnResult'");
    target.ivGroupOnResult = finder.castView(view, com.melsarix.social.R.id.iv_group_on_result, "field 'ivGroupOnResult'");
  }

  /**
   * Only the eight bound view fields are cleared. The presenter and adapter are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
    target.tvProjectName = null;
    target.tvSinglePrice = null;
    target.tvPersonNum = null;
    target.tvGroupOnResult = null;
    target.tvGroupOnResultText = null;
    target.ivGroupOnResult = null;
  }
}
