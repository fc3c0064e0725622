/*
 * Looks up the toolbar and bottom bar by id in the bound source and assigns them to the fragment's
 * fields, casting the toolbar to its field type. unbind clears both. findRequiredView fails when
 * either id is missing from the layout.
 */
package com.melsarix.social.ui.activity.project.group.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

// Generated code from Butter Knife. Do not modify!
public class DetailBaseFragment$$ViewBinder<T extends DetailBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_tool, "field 'barTool'");
    target.barTool = finder.castView(view, R.id.bar_tool, "field 'barTool'");
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'barBottom'");
    target.barBottom = view;
  }

  @Override public void unbind(T target) {
    target.barTool = null;
    target.barBottom = null;
  }
}
