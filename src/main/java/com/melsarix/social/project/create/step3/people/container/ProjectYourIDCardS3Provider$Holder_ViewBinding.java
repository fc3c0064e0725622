/*
 * Binds the ID card holder's five view fields to the views found by id inside the item's root
 * view, and clears them again on unbind. Each lookup fails with an error naming the field if the
 * view is absent or of another type, so the layout must contain all five ids.
 */
package com.melsarix.social.project.create.step3.people.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectYourIDCardS3Provider$Holder_ViewBinding<T extends ProjectYourIDCardS3Provider.Holder> implements Unbinder {
  protected T target;

  public ProjectYourIDCardS3Provider$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.camera = Utils.findRequiredViewAsType(source, R.id.iv_project_create_identity_camera, "field 'camera'", ImageView.class);
    target.cameraTips = Utils.findRequiredViewAsType(source, R.id.iv_project_create_identity_camera_tips, "field 'cameraTips'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llEdit = null;
    target.tvTitle = null;
    target.etContent = null;
    target.camera = null;
    target.cameraTips = null;

    this.target = null;
  }
}
