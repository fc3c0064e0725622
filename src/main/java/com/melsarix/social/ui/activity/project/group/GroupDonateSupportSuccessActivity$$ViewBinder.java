/*
 * Binds the five view fields of GroupDonateSupportSuccessActivity to views in its layout and
 * releases them again. bind looks up each view by id in the source and casts it to the field's
 * type. unbind sets the same five fields back to null so the activity stops holding the views.
 */
package com.melsarix.social.ui.activity.project.group;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class GroupDonateSupportSuccessActivity$$ViewBinder<T extends GroupDonateSupportSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing. barBottom is
    // a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'barBottom'");
    target.barBottom = view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'barTool'");
    target.barTool = finder.castView(view, R.id.tool_bar, "field 'barTool'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.back, "field 'txtBack'");
    target.txtBack = finder.castView(view, R.id.back, "field 'txtBack'");
    view = finder.findRequiredView(source, R.id.record, "field 'txtRecord'");
    target.txtRecord = finder.castView(view, R.id.record, "field 'txtRecord'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, in the same order.
    target.barBottom = null;
    target.barTool = null;
    target.list = null;
    target.txtBack = null;
    target.txtRecord = null;
  }
}
