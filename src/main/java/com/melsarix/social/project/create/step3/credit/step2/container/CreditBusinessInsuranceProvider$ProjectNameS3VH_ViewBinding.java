/*
 * Connects the business-insurance holder's fields to views in the inflated row, and clears them
 * again on unbind. The constructor finds four required views under source and assigns each one to
 * the matching package-private holder field. unbind nulls those fields and then target, so a
 * second unbind throws IllegalStateException.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.SelectableTextView;

public class CreditBusinessInsuranceProvider$ProjectNameS3VH_ViewBinding<T extends CreditBusinessInsuranceProvider.ProjectNameS3VH> implements Unbinder {
  protected T target;

  public CreditBusinessInsuranceProvider$ProjectNameS3VH_ViewBinding(T target, View source) {
    this.target = target;

    // If the id is missing from the layout or the view is of another class, findRequiredViewAsType
    // throws, and the quoted field name appears in the error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvTitle'", TextView.class);
    target.tvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_selection1, "field 'tvSelect1'", SelectableTextView.class);
    target.tvSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_selection2, "field 'tvSelect2'", SelectableTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSelect1 = null;
    target.tvSelect2 = null;

    this.target = null;
  }
}
