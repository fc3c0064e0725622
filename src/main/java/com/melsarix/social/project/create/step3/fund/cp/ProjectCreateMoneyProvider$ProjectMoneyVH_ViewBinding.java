/*
 * Binds the seven views of the money-entry row to the holder's fields by resource id when the
 * binding is constructed. unbind() clears those fields and the target reference again, and it may
 * run only once.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectCreateMoneyProvider$ProjectMoneyVH_ViewBinding<T extends ProjectCreateMoneyProvider.ProjectMoneyVH> implements Unbinder {
  protected T target;

  public ProjectCreateMoneyProvider$ProjectMoneyVH_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if no view with this id exists under source or if it is of
    // another type; the quoted field name is used in that error.
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", ViewGroup.class);
    target.etProjectEditMoneyContent = Utils.findRequiredViewAsType(source, R.id.et_project_edit_money_content, "field 'etProjectEditMoneyContent'", EditText.class);
    target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.tvProjectEditAsy = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
    target.tvBorder = Utils.findRequiredViewAsType(source, R.id.tv_border, "field 'tvBorder'", TextView.class);
    target.tvSmart = Utils.findRequiredViewAsType(source, R.id.tv_smart, "field 'tvSmart'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call lands here and throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llEdit = null;
    target.etProjectEditMoneyContent = null;
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;
    target.tvBorder = null;
    target.tvSmart = null;

    // Dropping the holder reference is what marks this binding as cleared for the check above.
    this.target = null;
  }
}
