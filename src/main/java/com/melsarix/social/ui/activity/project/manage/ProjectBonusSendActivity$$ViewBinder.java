/*
 * Butter Knife binder that fills the three @Bind fields of ProjectBonusSendActivity from its
 * layout and clears them again on unbind. Each lookup goes through findRequiredView, so a missing
 * id fails at bind time with the quoted field name in the error, and castView then converts the
 * view to the field's declared type. The fields are assigned directly, which is why they are not
 * private.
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
public class ProjectBonusSendActivity$$ViewBinder<T extends ProjectBonusSendActivity> implements ButterKnife.ViewBinder<T> {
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
    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.rvBackMoney = null;
    target.totalMoney = null;
    target.amount = null;
  }
}
