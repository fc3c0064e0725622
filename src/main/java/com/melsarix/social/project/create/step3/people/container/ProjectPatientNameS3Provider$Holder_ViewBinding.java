/*
 * Binds the patient-name holder's four view fields to views in the inflated row: the constructor
 * looks up each required id and casts it to the field's type, throwing if a view is missing, and
 * unbind clears those fields. unbind may run once per binding, since a second call finds target
 * null and throws IllegalStateException.
 */
package com.melsarix.social.project.create.step3.people.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectPatientNameS3Provider$Holder_ViewBinding<T extends ProjectPatientNameS3Provider.Holder> implements Unbinder {
  protected T target;

  public ProjectPatientNameS3Provider$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvLabelTitle'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvLabelTitle = null;
    target.llEdit = null;
    target.tvTitle = null;
    target.etContent = null;

    this.target = null;
  }
}
