/*
 * Connects a ProjectMoneyVH to its layout. The constructor looks up five views by id: the amount
 * input, the icon, the label and two further text views. It casts each one to its widget type, so
 * a view of the wrong type fails here at bind time rather than later. unbind nulls all five fields
 * and drops the target, so a second call throws IllegalStateException.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectMoneyProvider$ProjectMoneyVH_ViewBinding<T extends ProjectMoneyProvider.ProjectMoneyVH> implements Unbinder {
  protected T target;

  public ProjectMoneyProvider$ProjectMoneyVH_ViewBinding(T target, View source) {
    this.target = target;

    target.etProjectEditMoneyContent = Utils.findRequiredViewAsType(source, R.id.et_project_edit_money_content, "field 'etProjectEditMoneyContent'", EditText.class);
    target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.tvProjectEditAsy = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
    target.tvBorder = Utils.findRequiredViewAsType(source, R.id.tv_border, "field 'tvBorder'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etProjectEditMoneyContent = null;
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;
    target.tvBorder = null;

    this.target = null;
  }
}
