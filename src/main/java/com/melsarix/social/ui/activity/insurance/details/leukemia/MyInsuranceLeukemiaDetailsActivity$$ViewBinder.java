/*
 * Finds each required view of the insurance details layout by id, casts it and stores it in the
 * matching activity field. It attaches click listeners to the two buttons that forward to the
 * activity's onClick. unbind clears the same six fields.
 */
package com.melsarix.social.ui.activity.insurance.details.leukemia;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class MyInsuranceLeukemiaDetailsActivity$$ViewBinder<T extends MyInsuranceLeukemiaDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    // The description names both the field and the method, so if the view is missing, the error
    // from findRequiredView reports both bindings.
    view = finder.findRequiredView(source, R.id.btn_insurance, "field 'btnInsurance' and method 'onClick'");
    target.btnInsurance = finder.castView(view, R.id.btn_insurance, "field 'btnInsurance'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_custom_service, "field 'btnCustomService' and method 'onClick'");
    target.btnCustomService = finder.castView(view, R.id.btn_custom_service, "field 'btnCustomService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_failure, "field 'llFailure'");
    target.llFailure = finder.castView(view, R.id.ll_failure, "field 'llFailure'");
    view = finder.findRequiredView(source, R.id.vs, "field 'vs'");
    target.vs = finder.castView(view, R.id.vs, "field 'vs'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay attached to the views.
    target.toolbar = null;
    target.rvContent = null;
    target.btnInsurance = null;
    target.btnCustomService = null;
    target.llFailure = null;
    target.vs = null;
  }
}
