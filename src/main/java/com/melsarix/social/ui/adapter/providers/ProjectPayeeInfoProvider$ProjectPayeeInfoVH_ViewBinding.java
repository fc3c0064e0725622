/*
 * Butter Knife view binding for the payee-info holder: the constructor finds each of the seven
 * views the holder annotates in the inflated item and writes them into the holder's fields, and
 * unbind clears them. Binding has to finish before the holder reads any of these fields, and
 * unbind may run only once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectPayeeInfoProvider$ProjectPayeeInfoVH_ViewBinding<T extends ProjectPayeeInfoProvider.ProjectPayeeInfoVH> implements Unbinder {
  protected T target;

  public ProjectPayeeInfoProvider$ProjectPayeeInfoVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the layout lacks the id or the view is of
    // another class, so a layout that drops one of these ids breaks holder creation.
    target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.etPayeeName = Utils.findRequiredViewAsType(source, R.id.et_payee_name, "field 'etPayeeName'", EditText.class);
    target.etPayeeIdCard = Utils.findRequiredViewAsType(source, R.id.et_payee_id_card, "field 'etPayeeIdCard'", EditText.class);
    target.etPayeePhone = Utils.findRequiredViewAsType(source, R.id.et_payee_phone, "field 'etPayeePhone'", EditText.class);
    target.camera = Utils.findRequiredViewAsType(source, R.id.iv_project_verify_relation_camera, "field 'camera'", ImageView.class);
    target.cameraTips = Utils.findRequiredViewAsType(source, R.id.iv_project_verify_relation_camera_tips, "field 'cameraTips'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is one-shot: the first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.etPayeeName = null;
    target.etPayeeIdCard = null;
    target.etPayeePhone = null;
    target.camera = null;
    target.cameraTips = null;

    this.target = null;
  }
}
