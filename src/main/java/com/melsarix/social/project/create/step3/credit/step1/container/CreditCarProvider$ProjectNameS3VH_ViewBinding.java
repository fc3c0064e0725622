/*
 * Fills a holder's view fields from an inflated item layout, and later clears them. The
 * constructor looks up each id under the source view and stores the typed result in the matching
 * field of the target. unbind nulls the same fields and then drops the target, so each binding can
 * be released only once.
 */
package com.melsarix.social.project.create.step3.credit.step1.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.SelectTextView;
import com.melsarix.social.ui.view.SelectableTextView;

/**
 * T is bounded to the holder class so that the fields declared there without a modifier can be
 * assigned directly. Access to them works only because this class sits in the same package.
 */
public class CreditCarProvider$ProjectNameS3VH_ViewBinding<T extends CreditCarProvider.ProjectNameS3VH> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. A null here means the binding has
   * already been released.
   */
  protected T target;

  public CreditCarProvider$ProjectNameS3VH_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // requested class. The quoted field description goes into that error, so a layout change that
    // drops or retypes one of these views fails here, while the item is being bound.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvTitle'", TextView.class);
    target.tvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_select1, "field 'tvSelect1'", SelectableTextView.class);
    target.tvSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_select2, "field 'tvSelect2'", SelectableTextView.class);
    target.tvSelect3 = Utils.findRequiredViewAsType(source, R.id.tv_select3, "field 'tvSelect3'", SelectableTextView.class);
    // The container rows are looked up only as ViewGroup, matching the holder's declared type,
    // since the holder only toggles their visibility.
    target.rlSeletionsRoot = Utils.findRequiredViewAsType(source, R.id.rl_selections_root, "field 'rlSeletionsRoot'", ViewGroup.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", SelectTextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", SelectTextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", SelectTextView.class);
    target.llStatusRoot = Utils.findRequiredViewAsType(source, R.id.ll_status_root, "field 'llStatusRoot'", ViewGroup.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_sell_status1, "field 'tvStatus1'", SelectTextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_sell_status2, "field 'tvStatus2'", SelectTextView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_sell_status3, "field 'tvStatus3'", SelectTextView.class);
    target.llValueRoot1 = Utils.findRequiredViewAsType(source, R.id.ll_value_root1, "field 'llValueRoot1'", ViewGroup.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", SelectTextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", SelectTextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", SelectTextView.class);
    target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tvValue4'", SelectTextView.class);
    target.llValueRoot2 = Utils.findRequiredViewAsType(source, R.id.ll_value_root2, "field 'llValueRoot2'", ViewGroup.class);
    target.etMoneyInput = Utils.findRequiredViewAsType(source, R.id.et_project_edit_money_content, "field 'etMoneyInput'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call reaches this throw, because the last step of a successful unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field removes the holder's references to the layout's views, even while the
    // holder object itself is still referenced.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSelect1 = null;
    target.tvSelect2 = null;
    target.tvSelect3 = null;
    target.rlSeletionsRoot = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.llStatusRoot = null;
    target.tvStatus1 = null;
    target.tvStatus2 = null;
    target.tvStatus3 = null;
    target.llValueRoot1 = null;
    target.tvValue1 = null;
    target.tvValue2 = null;
    target.tvValue3 = null;
    target.tvValue4 = null;
    target.llValueRoot2 = null;
    target.etMoneyInput = null;

    this.target = null;
  }
}
