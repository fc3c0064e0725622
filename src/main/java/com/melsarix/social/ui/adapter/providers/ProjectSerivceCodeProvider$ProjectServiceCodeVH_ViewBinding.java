/*
 * Resolves the five views of a service-code view holder from the item view by id into the holder's
 * fields, and nulls them again on unbind; after that the holder must not touch them.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectSerivceCodeProvider$ProjectServiceCodeVH_ViewBinding<T extends ProjectSerivceCodeProvider.ProjectServiceCodeVH> implements Unbinder {
  protected T target;

  public ProjectSerivceCodeProvider$ProjectServiceCodeVH_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, so the inflated layout must
    // contain all five ids with these types.
    target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.tvProjectEditAsy = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
    target.etProjectEditTitelContent = Utils.findRequiredViewAsType(source, R.id.et_project_edit_title_content, "field 'etProjectEditTitelContent'", EditText.class);
    target.tvProjectEditHelp = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target is dropped last, so the check trips on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;
    target.etProjectEditTitelContent = null;
    target.tvProjectEditHelp = null;

    this.target = null;
  }
}
