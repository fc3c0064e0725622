/*
 * ButterKnife binder for ProjectDividendListActivity. bind finds the required rv_dividend_history
 * view in source and casts it into the activity's field, failing if the id is missing. unbind sets
 * that field back to null.
 */
package com.melsarix.social.ui.activity.project.manage;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDividendListActivity$$ViewBinder<T extends ProjectDividendListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvDividendHistory = finder.castView((View) finder.findRequiredView(source, R.id.rv_dividend_history, "field 'rvDividendHistory'"), R.id.rv_dividend_history, "field 'rvDividendHistory'");
  }

  @Override
  public void unbind(T target) {
    target.rvDividendHistory = null;
  }
}
