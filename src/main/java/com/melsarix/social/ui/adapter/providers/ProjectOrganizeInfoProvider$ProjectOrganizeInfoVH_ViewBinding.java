/*
 * Connects a ProjectOrganizeInfoVH to its layout. The constructor finds the icon, the label and
 * the organization name and phone inputs by id, and casts each to its widget type. The holder's
 * constructor uses the label and icon right after super, so they must be bound by then. unbind
 * nulls all four fields and the target, and a second call throws IllegalStateException.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectOrganizeInfoProvider$ProjectOrganizeInfoVH_ViewBinding<T extends ProjectOrganizeInfoProvider.ProjectOrganizeInfoVH> implements Unbinder {
  protected T target;

  public ProjectOrganizeInfoProvider$ProjectOrganizeInfoVH_ViewBinding(T target, View source) {
    this.target = target;

    target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.etOrganizeName = Utils.findRequiredViewAsType(source, R.id.et_organize_name, "field 'etOrganizeName'", EditText.class);
    target.etOrganizePhone = Utils.findRequiredViewAsType(source, R.id.et_organize_phone, "field 'etOrganizePhone'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.etOrganizeName = null;
    target.etOrganizePhone = null;

    this.target = null;
  }
}
