/*
 * Copies five view references from an inflated name-card item layout into its view holder, and
 * later clears them. The constructor looks up each view by resource id and casts it to the field's
 * type. unbind then nulls those same fields and drops the target, so it can run only once for each
 * binding object.
 */
package com.melsarix.social.project.create.step3.create.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectNameS3Provider$ProjectNameS3VH_ViewBinding<T extends ProjectNameS3Provider.ProjectNameS3VH> implements Unbinder {
  protected T target;

  public ProjectNameS3Provider$ProjectNameS3VH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from the layout or the view has a different
    // type, the lookup throws instead of leaving a null field.
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", ViewGroup.class);
    target.etProjectEditMoneyContent = Utils.findRequiredViewAsType(source, R.id.et_project_edit_money_content, "field 'etProjectEditMoneyContent'", EditText.class);
    target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.tvProjectEditAsy = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llEdit = null;
    target.etProjectEditMoneyContent = null;
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;

    this.target = null;
  }
}
