/*
 * Fills the two view fields of ProjectCommentTitleVH from its item view and clears them again on
 * unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectManageHelpTitleProvider$ProjectCommentTitleVH$$ViewBinder<T extends ProjectManageHelpTitleProvider.ProjectCommentTitleVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is missing, and castView
    // reports a view of the wrong type the same way.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_love_list, "field 'llLoveList'");
    target.llLoveList = (LinearLayout) finder.castView(view, R.id.ll_love_list, "field 'llLoveList'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.llLoveList = null;
  }
}
