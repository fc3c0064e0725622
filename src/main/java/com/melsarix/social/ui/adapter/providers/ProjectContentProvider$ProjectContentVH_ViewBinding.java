/*
 * Binds the four views of the content-editing row, which are the edit field, icon, label and help
 * link, into a ProjectContentVH. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws when the id is missing or has the wrong type. unbind nulls the fields and then the
 * target, and a repeated call throws IllegalStateException.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectContentProvider$ProjectContentVH_ViewBinding<T extends ProjectContentProvider.ProjectContentVH> implements Unbinder {
  protected T target;

  public ProjectContentProvider$ProjectContentVH_ViewBinding(T target, View source) {
    this.target = target;

    target.etProjectEditMainContent = Utils.findRequiredViewAsType(source, R.id.et_project_edit_main_content, "field 'etProjectEditMainContent'", EditText.class);
    target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.tvProjectEditAsy = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this guard lets unbind succeed only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etProjectEditMainContent = null;
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;

    this.target = null;
  }
}
