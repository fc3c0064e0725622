/*
 * Wires a ProjectNameS3VH holder to its row by looking up seven views and assigning them to the
 * holder's fields: the icon, the label, two selectable options, the description container, its
 * text box and the character counter. No listeners are attached here, because the holder sets up
 * its own click and text handling. unbind nulls the same seven fields and can run only once.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.SelectableTextView;

public class CreditSuccourProvider$ProjectNameS3VH_ViewBinding<T extends CreditSuccourProvider.ProjectNameS3VH> implements Unbinder {
  protected T target;

  public CreditSuccourProvider$ProjectNameS3VH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so the
    // layout must contain all seven views.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvTitle'", TextView.class);
    target.tvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_succour1, "field 'tvSelect1'", SelectableTextView.class);
    target.tvSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_succour2, "field 'tvSelect2'", SelectableTextView.class);
    target.llEditRoot = Utils.findRequiredViewAsType(source, R.id.ll_edit_root, "field 'llEditRoot'", ViewGroup.class);
    target.etSuccourDesc = Utils.findRequiredViewAsType(source, R.id.et_project_edit_money_content, "field 'etSuccourDesc'", EditText.class);
    target.tvEditMark = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_mark, "field 'tvEditMark'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSelect1 = null;
    target.tvSelect2 = null;
    target.llEditRoot = null;
    target.etSuccourDesc = null;
    target.tvEditMark = null;

    this.target = null;
  }
}
