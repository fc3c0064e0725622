/*
 * Connects ProjectSmartInfoActivity's annotated fields and click handlers to its layout for
 * ButterKnife. bind looks up each view by id in source, casts it to the field's type and stores it
 * on target. For ll_relation, ll_date, tv_commit, tv_self_write and ll_hometown it also installs a
 * DebouncingOnClickListener that calls the matching method. unbind clears the view fields.
 * ButterKnife.bind(this) in the activity's onCreate is what runs bind, so the fields can be used
 * only after that call.
 */
package com.melsarix.social.project.create.step3.fund;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectSmartInfoActivity$$ViewBinder<T extends com.melsarix.social.project.create.step3.fund.ProjectSmartInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field or method in the error. A layout change therefore fails here at bind time instead of
    // later as a null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_goal_amount, "field 'etGoalAmount'");
    target.etGoalAmount = finder.<EditText>castView(view, R.id.et_goal_amount, "field 'etGoalAmount'");
    view = finder.findRequiredView(source, R.id.ll_relation, "field 'llRelation' and method 'onClickRelation'");
    target.llRelation = finder.<LinearLayout>castView(view, R.id.ll_relation, "field 'llRelation'");
    // The debouncing listener drops a second click that arrives before the first is handled. A
    // double tap therefore cannot open two relation dialogs or run onClickCommit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRelation();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'tvRelation'");
    target.tvRelation = finder.<TextView>castView(view, R.id.tv_relation, "field 'tvRelation'");
    view = finder.findRequiredView(source, R.id.tv_hometown, "field 'tvHometown'");
    target.tvHometown = finder.<TextView>castView(view, R.id.tv_hometown, "field 'tvHometown'");
    view = finder.findRequiredView(source, R.id.et_illness_name, "field 'etIllnessName'");
    target.etIllnessName = finder.<EditText>castView(view, R.id.et_illness_name, "field 'etIllnessName'");
    view = finder.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onClickDate'");
    target.llDate = finder.<LinearLayout>castView(view, R.id.ll_date, "field 'llDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDate();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.<TextView>castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.et_hospital_name, "field 'etHospitalName'");
    target.etHospitalName = finder.<EditText>castView(view, R.id.et_hospital_name, "field 'etHospitalName'");
    view = finder.findRequiredView(source, R.id.et_expenditure, "field 'etExpenditure'");
    target.etExpenditure = finder.<EditText>castView(view, R.id.et_expenditure, "field 'etExpenditure'");
    view = finder.findRequiredView(source, R.id.tv_goal_amount, "field 'tv_goal_amount'");
    target.tv_goal_amount = finder.<TextView>castView(view, R.id.tv_goal_amount, "field 'tv_goal_amount'");
    view = finder.findRequiredView(source, R.id.tv_relation_text, "field 'tv_relation_text'");
    target.tv_relation_text = finder.<TextView>castView(view, R.id.tv_relation_text, "field 'tv_relation_text'");
    view = finder.findRequiredView(source, R.id.tv_illness_name, "field 'tv_illness_name'");
    target.tv_illness_name = finder.<TextView>castView(view, R.id.tv_illness_name, "field 'tv_illness_name'");
    view = finder.findRequiredView(source, R.id.tv_hometown_text, "field 'tv_hometown_text'");
    target.tv_hometown_text = finder.<TextView>castView(view, R.id.tv_hometown_text, "field 'tv_hometown_text'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClickCommit'");
    target.tvCommit = finder.<TextView>castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_jt, "field 'ivJt'");
    target.ivJt = finder.<ImageView>castView(view, R.id.iv_jt, "field 'ivJt'");
    // tv_self_write and ll_hometown are looked up only to attach click handlers; the activity
    // keeps no field for them.
    view = finder.findRequiredView(source, R.id.tv_self_write, "method 'onClickSelfWrite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelfWrite();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hometown, "method 'onClickIllnessCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIllnessCity();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.etGoalAmount = null;
    target.llRelation = null;
    target.tvRelation = null;
    target.tvHometown = null;
    target.etIllnessName = null;
    target.llDate = null;
    target.tvDate = null;
    target.etHospitalName = null;
    target.etExpenditure = null;
    target.tv_goal_amount = null;
    target.tv_relation_text = null;
    target.tv_illness_name = null;
    target.tv_hometown_text = null;
    target.tvCommit = null;
    target.ivJt = null;
  }
}
