/*
 * Butter Knife binder for the commitment holder. bind finds the required tv_commitment view in the
 * source, failing if it is missing, and casts it into tvCommitment. unbind sets that field back to
 * null so the holder no longer refers to the view.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectCommitmentProvider$ProjectCommitmentVH$$ViewBinder<T extends com.melsarix.social.ui.adapter.providers.ProjectCommitmentProvider.ProjectCommitmentVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_commitment, "field 'tvCommitment'");
    target.tvCommitment = finder.castView(view, R.id.tv_commitment, "field 'tvCommitment'");
  }

  @Override public void unbind(T target) {
    target.tvCommitment = null;
  }
}
