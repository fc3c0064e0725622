/*
 * Binds the commitment text view of the view holder by id and clears it on unbind.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectCreateCommitmentProvider$ProjectCreateCommitmentVH$$ViewBinder<T extends ProjectCreateCommitmentProvider.ProjectCreateCommitmentVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is required: a layout without this id fails at bind time with a message naming
    // tvCommitment.
    view = finder.findRequiredView(source, R.id.tv_commitment, "field 'tvCommitment'");
    target.tvCommitment = finder.castView(view, R.id.tv_commitment, "field 'tvCommitment'");
  }

  @Override public void unbind(T target) {
    target.tvCommitment = null;
  }
}
