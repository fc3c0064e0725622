/*
 * Generated view binding for ProjectNameS3VH: bind finds each of the twenty annotated views in the
 * row by resource id and assigns it to the matching holder field, and unbind clears those fields
 * again. Every lookup is required, so a layout that lacks any of these ids makes binding fail with
 * an error naming the field.
 */
package com.melsarix.social.project.create.step3.credit.step1.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.SelectTextView;
import com.melsarix.social.ui.view.SelectableTextView;

/**
 * Generic over the holder type so it also serves subclasses of ProjectNameS3VH. It assigns the
 * fields directly, which works because the fields have no access modifier and this class is in the
 * same package.
 */
public class CreditHouseProvider$ProjectNameS3VH$$ViewBinder<T extends CreditHouseProvider.ProjectNameS3VH> implements ButterKnife.ViewBinder<T> {
  /**
   * The holder constructor attaches click listeners and the leading-zero watcher to these fields
   * right after its super call, so every field here must already be set by then. findRequiredView
   * fails on a missing id. castView fails when the found view is not the declared type, for
   * example a plain TextView under tv_num1 instead of a SelectTextView. The quoted field
   * description appears in the error message of either failure.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // View field 'ivIcon' with ID 'iv_project_edit_icon'
    target.ivIcon = (ImageView) finder.castView(
      (View) finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivIcon'"),
      R.id.iv_project_edit_icon,
      "field 'ivIcon'"
    );
    // View field 'tvTitle' with ID 'tv_project_edit_label'
    target.tvTitle = (TextView) finder.castView(
      (View) finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvTitle'"),
      R.id.tv_project_edit_label,
      "field 'tvTitle'"
    );
    // View field 'tvSelect1' with ID 'tv_select1'
    target.tvSelect1 = (SelectableTextView) finder.castView(
      (View) finder.findRequiredView(source, R.id.tv_select1, "field 'tvSelect1'"),
      R.id.tv_select1,
      "field 'tvSelect1'"
    );
    // View field 'tvSelect2' with ID 'tv_select2'
    target.tvSelect2 = (SelectableTextView) finder.castView(
      (View) finder.findRequiredView(source, R.id.tv_select2, "field 'tvSelect2'"),
      R.id.tv_select2,
      "field 'tvSelect2'"
    );
    // View field 'tvSelect3' with ID 'tv_select3'
    target.tvSelect3 = (SelectableTextView) finder.castView(
      (View) finder.findRequiredView(source, R.id.tv_select3, "field 'tvSelect3'"),
      R.id.tv_select3,
      "field 'tvSelect3'"
    );
    // View field 'rlSeletionsRoot' with ID 'rl_selections_root'
    target.rlSeletionsRoot = (ViewGroup) finder.castView(
      (View) finder.findRequiredView(source, R.id.rl_selections_root, "field 'rlSeletionsRoot'"),
      R.id.rl_selections_root,
      "field 'rlSeletionsRoot'"
    );
    // View field 'tvNum1' with ID 'tv_num1'
    target.tvNum1 = (SelectTextView) finder.castView(
      (View) finder.findRequiredView(source, R.id.tv_num1, "field 'tvNum1'"),
      R.id.tv_num1,
      "field 'tvNum1'"
    );
    // View field 'tvNum2' with ID 'tv_num2'
    target.tvNum2 = (SelectTextView) finder.castView(
      (View) finder.findRequiredView(source, R.id.tv_num2, "field 'tvNum2'"),
      R.id.tv_num2,
      "field 'tvNum2'"
    );
    // View field 'tvNum3' with ID 'tv_num3'
    target.tvNum3 = (SelectTextView) finder.castView(
      (View) finder.findRequiredView(source, R.id.tv_num3, "field 'tvNum3'"),
      R.id.tv_num3,
      "field 'tvNum3'"
    );
    // View field 'llSellStatusRoot' with ID 'll_status_root'
    target.llSellStatusRoot = (ViewGroup) finder.castView(
      (View) finder.findRequiredView(source, R.id.ll_status_root, "field 'llSellStatusRoot'"),
      R.id.ll_status_root,
      "field 'llSellStatusRoot'"
    );
    // View field 'tvStatus1' with ID 'tv_sell_status1'
    target.tvStatus1 = (SelectTextView) finder.castView(
      (View) finder.findRequiredView(source, R.id.tv_sell_status1, "field 'tvStatus1'"),
      R.id.tv_sell_status1,
      "field 'tvStatus1'"
    );
    // View field 'tvStatus2' with ID 'tv_sell_status2'
    target.tvStatus2 = (SelectTextView) finder.castView(
      (View) finder.findRequiredView(source, R.id.tv_sell_status2, "field 'tvStatus2'"),
      R.id.tv_sell_status2,
      "field 'tvStatus2'"
    );
    // View field 'tvStatus3' with ID 'tv_sell_status3'
    target.tvStatus3 = (SelectTextView) finder.castView(
      (View) finder.findRequiredView(source, R.id.tv_sell_status3, "field 'tvStatus3'"),
      R.id.tv_sell_status3,
      "field 'tvStatus3'"
    );
    // View field 'llValueRoot1' with ID 'll_value_root1'
    target.llValueRoot1 = (ViewGroup) finder.castView(
      (View) finder.findRequiredView(source, R.id.ll_value_root1, "field 'llValueRoot1'"),
      R.id.ll_value_root1,
      "field 'llValueRoot1'"
    );
    // View field 'tvValue1' with ID 'tv_value1'
    target.tvValue1 = (SelectTextView) finder.castView(
      (View) finder.findRequiredView(source, R.id.tv_value1, "field 'tvValue1'"),
      R.id.tv_value1,
      "field 'tvValue1'"
    );
    // View field 'tvValue2' with ID 'tv_value2'
    target.tvValue2 = (SelectTextView) finder.castView(
      (View) finder.findRequiredView(source, R.id.tv_value2, "field 'tvValue2'"),
      R.id.tv_value2,
      "field 'tvValue2'"
    );
    // View field 'tvValue3' with ID 'tv_value3'
    target.tvValue3 = (SelectTextView) finder.castView(
      (View) finder.findRequiredView(source, R.id.tv_value3, "field 'tvValue3'"),
      R.id.tv_value3,
      "field 'tvValue3'"
    );
    // View field 'tvValue4' with ID 'tv_value4'
    target.tvValue4 = (SelectTextView) finder.castView(
      (View) finder.findRequiredView(source, R.id.tv_value4, "field 'tvValue4'"),
      R.id.tv_value4,
      "field 'tvValue4'"
    );
    // View field 'llValueRoot2' with ID 'll_value_root2'
    target.llValueRoot2 = (ViewGroup) finder.castView(
      (View) finder.findRequiredView(source, R.id.ll_value_root2, "field 'llValueRoot2'"),
      R.id.ll_value_root2,
      "field 'llValueRoot2'"
    );
    // View field 'etMoneyInput' with ID 'et_project_edit_money_content'
    target.etMoneyInput = (EditText) finder.castView(
      (View) finder.findRequiredView(source, R.id.et_project_edit_money_content, "field 'etMoneyInput'"),
      R.id.et_project_edit_money_content,
      "field 'etMoneyInput'"
    );
  }

  /**
   * Drops every view reference held by the holder. After this, any holder or provider code that
   * touches a field, such as a click handler or the money watcher reading etMoneyInput, would meet
   * a null and throw. Click listeners and text watchers already attached to the views are not
   * removed here; only the field references are cleared.
   */
  @Override
  public void unbind(final T target) {
    // Fields are cleared in the same order bind assigned them, one line per annotated view.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSelect1 = null;
    target.tvSelect2 = null;
    target.tvSelect3 = null;
    // rlSeletionsRoot is the root that setSelectionsVisible collapses for the "none" and "private"
    // modes.
    target.rlSeletionsRoot = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    // llSellStatusRoot, llValueRoot1 and llValueRoot2 are the containers whose visibility the bind
    // chain switches, so they are cleared along with their buttons.
    target.llSellStatusRoot = null;
    target.tvStatus1 = null;
    target.tvStatus2 = null;
    target.tvStatus3 = null;
    target.llValueRoot1 = null;
    target.tvValue1 = null;
    target.tvValue2 = null;
    target.tvValue3 = null;
    target.tvValue4 = null;
    target.llValueRoot2 = null;
    // Clearing etMoneyInput leaves its TextWatchers attached to the EditText itself, because
    // unbind touches only this field.
    target.etMoneyInput = null;
  }
}
