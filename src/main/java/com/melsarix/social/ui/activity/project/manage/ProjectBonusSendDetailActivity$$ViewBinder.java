/*
 * Butter Knife binder that assigns rvBackMoney and tvTime of ProjectBonusSendDetailActivity from
 * its layout. findRequiredView fails at bind time, naming the field, if either id is missing, and
 * castView converts each view to the field's type.
 */
package com.melsarix.social.ui.activity.project.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ProjectBonusSendDetailActivity$$ViewBinder<T extends ProjectBonusSendDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_back_money, "field 'rvBackMoney'");
    target.rvBackMoney = finder.castView(view, R.id.rv_back_money, "field 'rvBackMoney'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields releases the activity's references to its views after unbind.
    target.rvBackMoney = null;
    target.tvTime = null;
  }
}
