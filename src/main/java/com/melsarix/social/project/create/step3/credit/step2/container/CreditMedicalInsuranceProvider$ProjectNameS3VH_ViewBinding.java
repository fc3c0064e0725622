/*
 * Connects the medical-insurance holder's fields to views in the inflated row, and clears them on
 * unbind. The constructor finds the icon, the label and both options by id and stores them in
 * tv_select1 and tv_select2. unbind nulls the fields and target, so calling it twice throws
 * IllegalStateException.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.SelectableTextView;

public class CreditMedicalInsuranceProvider$ProjectNameS3VH_ViewBinding<T extends CreditMedicalInsuranceProvider.ProjectNameS3VH> implements Unbinder {
  protected T target;

  public CreditMedicalInsuranceProvider$ProjectNameS3VH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing from the layout or the
    // view has a different class.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvTitle'", TextView.class);
    target.tv_select1 = Utils.findRequiredViewAsType(source, R.id.tv_selection1, "field 'tv_select1'", SelectableTextView.class);
    target.tv_select2 = Utils.findRequiredViewAsType(source, R.id.tv_selection2, "field 'tv_select2'", SelectableTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tv_select1 = null;
    target.tv_select2 = null;

    this.target = null;
  }
}
