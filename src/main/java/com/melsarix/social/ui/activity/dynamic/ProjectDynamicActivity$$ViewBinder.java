/*
 * Connects the activity's toolbar and title fields to views looked up by id in the given source,
 * failing if either is missing, and clears both fields again on unbind.
 */
package com.melsarix.social.ui.activity.dynamic;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDynamicActivity$$ViewBinder<T extends ProjectDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.title = null;
  }
}
