/*
 * Connects the property summary holder's nine fields to views in its inflated layout by id. Each
 * lookup uses findRequiredView and then castView, so a missing id or a view of the wrong type is
 * reported with the field name given in the message string. No click handlers are wired here; the
 * holder's own constructor adds the listeners for the show and modify controls. unbind sets each
 * of the same nine fields back to null.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CreditPropertyFolderProvider$ProjectTopTipS3VH$$ViewBinder<T extends CreditPropertyFolderProvider.ProjectTopTipS3VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The title and the show and modify controls are bound first; the holder's constructor calls
    // setOnClickListener on the show and modify controls.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvShow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'"), R.id.tv_show, "field 'tvShow'");
    target.tvModify = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_modify, "field 'tvModify'"), R.id.tv_modify, "field 'tvModify'");
    // The collapsible container is bound as a plain ViewGroup, since the holder only toggles its
    // visibility.
    target.llPropertyFolderRoot = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.ll_property_folder_root, "field 'llPropertyFolderRoot'"), R.id.ll_property_folder_root, "field 'llPropertyFolderRoot'");
    // The five value lines follow, in the same order bindCard fills them: income, house, car, debt
    // and financial assets.
    target.tvIncomeDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_home_income_value, "field 'tvIncomeDesc'"), R.id.tv_home_income_value, "field 'tvIncomeDesc'");
    target.tvHouseValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_home_house_value, "field 'tvHouseValue'"), R.id.tv_home_house_value, "field 'tvHouseValue'");
    target.tvCarValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_home_car_value, "field 'tvCarValue'"), R.id.tv_home_car_value, "field 'tvCarValue'");
    target.tvDebtDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_home_debt_value, "field 'tvDebtDesc'"), R.id.tv_home_debt_value, "field 'tvDebtDesc'");
    target.tvFinanceDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_home_finance_value, "field 'tvFinanceDesc'"), R.id.tv_home_finance_value, "field 'tvFinanceDesc'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order bind set them, so after unbinding the holder keeps
    // no references to the inflated views.
    target.tvTitle = null;
    target.tvShow = null;
    target.tvModify = null;
    target.llPropertyFolderRoot = null;
    target.tvIncomeDesc = null;
    target.tvHouseValue = null;
    target.tvCarValue = null;
    target.tvDebtDesc = null;
    target.tvFinanceDesc = null;
  }
}
