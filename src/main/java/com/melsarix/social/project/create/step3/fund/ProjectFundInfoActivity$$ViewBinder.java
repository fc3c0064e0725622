/*
 * Binds the activity's four view fields from the source by id and wires the ll_smart and
 * tv_problem clicks to onClickSmart and commonProblems. findRequiredView fails when a view is
 * missing, naming the field or method in its message. unbind clears only the fields.
 */
package com.melsarix.social.project.create.step3.fund;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectFundInfoActivity$$ViewBinder<T extends com.melsarix.social.project.create.step3.fund.ProjectFundInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297817, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131297817, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view = finder.findRequiredView(source, R.id.ll_smart, "field 'llSmart' and method 'onClickSmart'");
    target.llSmart = finder.castView(view, R.id.ll_smart, "field 'llSmart'");
    // The debouncing listener drops repeated taps that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSmart();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_problem, "method 'commonProblems'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commonProblems();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.toolbar = null;
    target.list = null;
    target.btnCommit = null;
    target.llSmart = null;
  }
}
