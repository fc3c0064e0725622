/*
 * Butter Knife binder for the commit-button holder. bind looks up btn_commit in the source, where
 * findRequiredView fails if the view is absent, and casts it into btnCommit. unbind clears the
 * field so the holder drops its view reference.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectCommitBtnProvider$ProjectCommitBtnVH$$ViewBinder<T extends com.melsarix.social.ui.adapter.providers.ProjectCommitBtnProvider.ProjectCommitBtnVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
  }

  @Override public void unbind(T target) {
    target.btnCommit = null;
  }
}
