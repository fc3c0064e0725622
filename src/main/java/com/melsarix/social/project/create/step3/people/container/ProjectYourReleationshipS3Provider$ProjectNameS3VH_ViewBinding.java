/*
 * Binds the relationship holder's title, edit container and four option views to the views found
 * by id inside the item's root view, and clears them on unbind. Each lookup fails with an error
 * naming the field when the view is absent or not of the expected type, so the layout needs all
 * six ids.
 */
package com.melsarix.social.project.create.step3.people.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.SelectableTextView;

public class ProjectYourReleationshipS3Provider$ProjectNameS3VH_ViewBinding<T extends ProjectYourReleationshipS3Provider.ProjectNameS3VH> implements Unbinder {
  protected T target;

  public ProjectYourReleationshipS3Provider$ProjectNameS3VH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvTitle'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", ViewGroup.class);
    target.tvFamily = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'tvFamily'", SelectableTextView.class);
    target.tvSelf = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'tvSelf'", SelectableTextView.class);
    target.tvGuardian = Utils.findRequiredViewAsType(source, R.id.tv_guardian, "field 'tvGuardian'", SelectableTextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", SelectableTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llEdit = null;
    target.tvFamily = null;
    target.tvSelf = null;
    target.tvGuardian = null;
    target.tvOther = null;

    this.target = null;
  }
}
