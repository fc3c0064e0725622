/*
 * Butter Knife view binding that finds the nine views of a ProjectTopTipS3VH inside its item view
 * and stores them in the holder's fields. The constructor does every lookup at once, and unbind
 * later sets those fields and its own target reference back to null. Each binding object can be
 * unbound only once.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CreditPropertyFolderProvider$ProjectTopTipS3VH_ViewBinding<T extends CreditPropertyFolderProvider.ProjectTopTipS3VH> implements Unbinder {
  protected T target;

  public CreditPropertyFolderProvider$ProjectTopTipS3VH_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class; the quoted field name is used only in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
    target.llPropertyFolderRoot = Utils.findRequiredViewAsType(source, R.id.ll_property_folder_root, "field 'llPropertyFolderRoot'", ViewGroup.class);
    target.tvIncomeDesc = Utils.findRequiredViewAsType(source, R.id.tv_home_income_value, "field 'tvIncomeDesc'", TextView.class);
    target.tvHouseValue = Utils.findRequiredViewAsType(source, R.id.tv_home_house_value, "field 'tvHouseValue'", TextView.class);
    target.tvCarValue = Utils.findRequiredViewAsType(source, R.id.tv_home_car_value, "field 'tvCarValue'", TextView.class);
    target.tvDebtDesc = Utils.findRequiredViewAsType(source, R.id.tv_home_debt_value, "field 'tvDebtDesc'", TextView.class);
    target.tvFinanceDesc = Utils.findRequiredViewAsType(source, R.id.tv_home_finance_value, "field 'tvFinanceDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvShow = null;
    target.tvModify = null;
    target.llPropertyFolderRoot = null;
    target.tvIncomeDesc = null;
    target.tvHouseValue = null;
    target.tvCarValue = null;
    target.tvDebtDesc = null;
    target.tvFinanceDesc = null;

    // Dropping the reference lets the holder be collected independently of this binding.
    this.target = null;
  }
}
