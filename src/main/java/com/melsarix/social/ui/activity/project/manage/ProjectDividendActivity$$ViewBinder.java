/*
 * Butter Knife binder that fills the three @Bind fields of ProjectDividendActivity from its layout
 * and clears them on unbind. findRequiredView fails at bind time, naming the field in the error,
 * if an id is absent, and castView converts each view to its field's declared type. The fields are
 * set directly, so they must not be private.
 */
package com.melsarix.social.ui.activity.project.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ProjectDividendActivity$$ViewBinder<T extends ProjectDividendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_back_money, "field 'rvBackMoney'");
    target.rvBackMoney = finder.castView(view, R.id.rv_back_money, "field 'rvBackMoney'");
    view = finder.findRequiredView(source, R.id.total_money, "field 'totalMoney'");
    target.totalMoney = finder.castView(view, R.id.total_money, "field 'totalMoney'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views after unbind.
    target.rvBackMoney = null;
    target.totalMoney = null;
    target.amount = null;
  }
}
