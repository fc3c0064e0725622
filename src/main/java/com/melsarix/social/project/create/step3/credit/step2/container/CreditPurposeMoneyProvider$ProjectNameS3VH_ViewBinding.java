/*
 * Looks up each of the fourteen views of the money-purpose item inside a source view and writes
 * them into the matching fields of the view holder, then clears those same fields on unbind. The
 * constructor has to run before the holder touches any of these view fields, and each binding can
 * be cleared only once.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.SelectableTextView;

public class CreditPurposeMoneyProvider$ProjectNameS3VH_ViewBinding<T extends CreditPurposeMoneyProvider.ProjectNameS3VH> implements Unbinder {
  protected T target;

  /**
   * Each lookup passes findRequiredViewAsType the view id, a field description for its error
   * message and the expected class. A view that is missing from the layout, or that has another
   * type, fails here instead of causing a null or cast error later in the holder.
   */
  public CreditPurposeMoneyProvider$ProjectNameS3VH_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivIcon'", ImageView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_project_question_icon, "field 'ivQuestion'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvTitle'", TextView.class);

    target.tvDrugSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_drug_select1, "field 'tvDrugSelect1'", SelectableTextView.class);
    target.tvDrugSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_drug_select2, "field 'tvDrugSelect2'", SelectableTextView.class);
    target.tvDrugSelect3 = Utils.findRequiredViewAsType(source, R.id.tv_drug_select3, "field 'tvDrugSelect3'", SelectableTextView.class);

    target.tvNurseSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_nurse_select1, "field 'tvNurseSelect1'", SelectableTextView.class);
    target.tvNurseSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_nurse_select2, "field 'tvNurseSelect2'", SelectableTextView.class);
    target.tvNurseSelect3 = Utils.findRequiredViewAsType(source, R.id.tv_nurse_select3, "field 'tvNurseSelect3'", SelectableTextView.class);

    target.rlMoneyDescRoot = Utils.findRequiredViewAsType(source, R.id.rl_money_desc_root, "field 'rlMoneyDescRoot'", ViewGroup.class);
    target.tvDrugCost = Utils.findRequiredViewAsType(source, R.id.tv_drug_cost, "field 'tvDrugCost'", TextView.class);
    target.tvNurseCost = Utils.findRequiredViewAsType(source, R.id.tv_nurse_cost, "field 'tvNurseCost'", TextView.class);
    target.rlSeekbarRoot = Utils.findRequiredViewAsType(source, R.id.rl_seekbar_root, "field 'rlSeekbarRoot'", ViewGroup.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.tv_nurse_seekbar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the null check and every field reset below act on one
    // reference before the binding drops it.
    T target = this.target;
    // A second call finds the target already null and throws, so each binding object can be
    // cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.ivQuestion = null;
    target.tvTitle = null;

    target.tvDrugSelect1 = null;
    target.tvDrugSelect2 = null;
    target.tvDrugSelect3 = null;

    target.tvNurseSelect1 = null;
    target.tvNurseSelect2 = null;
    target.tvNurseSelect3 = null;

    target.rlMoneyDescRoot = null;
    target.tvDrugCost = null;
    target.tvNurseCost = null;

    target.rlSeekbarRoot = null;
    target.seekBar = null;

    // Dropping the reference last is what makes the check above fire on any later call.
    this.target = null;
  }
}
