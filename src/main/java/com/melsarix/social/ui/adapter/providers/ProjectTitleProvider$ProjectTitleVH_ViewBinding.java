/*
 * Binds the four view fields of ProjectTitleProvider.ProjectTitleVH to views found by id under a
 * root view, and clears them on unbind. A missing or mistyped view makes the constructor throw.
 * unbind works once: a second call throws because the target reference has already been dropped.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectTitleProvider$ProjectTitleVH_ViewBinding<T extends ProjectTitleProvider.ProjectTitleVH> implements Unbinder {
  protected T target;

  public ProjectTitleProvider$ProjectTitleVH_ViewBinding(T target, View source) {
    this.target = target;

    target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.tvProjectEditAsy = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
    // Looked up as EditText, matching the holder field that the title text is read from and
    // written to.
    target.etProjectEditTitleContent = Utils.findRequiredViewAsType(source, R.id.et_project_edit_title_content, "field 'etProjectEditTitleContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a repeat call, because the first unbind ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;
    target.etProjectEditTitleContent = null;

    this.target = null;
  }
}
