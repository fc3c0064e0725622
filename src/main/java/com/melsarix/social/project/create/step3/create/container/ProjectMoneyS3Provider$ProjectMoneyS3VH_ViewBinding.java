/*
 * Binds the seven views of the amount row into the holder's fields by id and nulls the same seven
 * on unbind, so the holder stops referencing the views. Each lookup uses findRequiredViewAsType,
 * which fails during construction if an id is absent from the layout or has another type. unbind
 * may run once only: it nulls target afterwards, and a second call throws IllegalStateException.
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

public class ProjectMoneyS3Provider$ProjectMoneyS3VH_ViewBinding<T extends ProjectMoneyS3Provider.ProjectMoneyS3VH> implements Unbinder {
  protected T target;

  public ProjectMoneyS3Provider$ProjectMoneyS3VH_ViewBinding(T target, View source) {
    this.target = target;

    // llEdit is typed as ViewGroup, so any container class in the layout passes the type check.
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", ViewGroup.class);
    target.etProjectEditMoneyContent = Utils.findRequiredViewAsType(source, R.id.et_project_edit_money_content, "field 'etProjectEditMoneyContent'", EditText.class);
    target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.tvProjectEditAsy = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
    target.tvProjectEditHelp = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'", TextView.class);
    target.tvAmountLimitation = Utils.findRequiredViewAsType(source, R.id.tv_amount_limitation, "field 'tvAmountLimitation'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llEdit = null;
    target.etProjectEditMoneyContent = null;
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;
    target.tvProjectEditHelp = null;
    target.tvAmountLimitation = null;

    this.target = null;
  }
}
