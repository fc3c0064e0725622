/*
 * Butter Knife binding that sets the commitment holder's one TextView from the row at construction
 * and clears it on unbind.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectCreateCommitmentProvider$ProjectCreateCommitmentVH_ViewBinding<T extends ProjectCreateCommitmentProvider.ProjectCreateCommitmentVH> implements Unbinder {
  protected T target;

  public ProjectCreateCommitmentProvider$ProjectCreateCommitmentVH_ViewBinding(T target, View view) {
    this.target = target;

    target.tvCommitment = Utils.findRequiredViewAsType(view, R.id.tv_commitment, "field 'tvCommitment'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCommitment = null;

    this.target = null;
  }
}
