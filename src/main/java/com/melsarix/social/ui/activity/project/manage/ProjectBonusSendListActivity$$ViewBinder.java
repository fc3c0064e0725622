/*
 * Butter Knife binder that assigns rvDividendHistory of ProjectBonusSendListActivity from its
 * layout, failing at bind time, with the field named, if the id is missing. unbind clears the
 * field again.
 */
package com.melsarix.social.ui.activity.project.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ProjectBonusSendListActivity$$ViewBinder<T extends ProjectBonusSendListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_dividend_history, "field 'rvDividendHistory'");
    target.rvDividendHistory = finder.castView(view, R.id.rv_dividend_history, "field 'rvDividendHistory'");
  }

  @Override public void unbind(T target) {
    // Drops the activity's reference to the list view once it is unbound.
    target.rvDividendHistory = null;
  }
}
