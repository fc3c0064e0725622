/*
 * Finds the help text, label and amount input views of the withdrawal-amount item and stores them
 * in the holder; unbind clears them and the target.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectWithdrawalAmountProvider$ProjectWithdrawalAmountVH_ViewBinding<T extends ProjectWithdrawalAmountProvider.ProjectWithdrawalAmountVH> implements Unbinder {
  protected T target;

  /**
   * Any missing id or wrong view type makes the matching lookup throw with the field's name.
   */
  public ProjectWithdrawalAmountProvider$ProjectWithdrawalAmountVH_ViewBinding(T target,
      View source) {
    this.target = target;

    target.tvProjectEditHelp = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'", TextView.class);
    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.etAmountNumber = Utils.findRequiredViewAsType(source, R.id.et_amount_number, "field 'etAmountNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled below, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProjectEditHelp = null;
    target.tvProjectEditLabel = null;
    target.etAmountNumber = null;

    this.target = null;
  }
}
