/*
 * Binds the views of InsuranceHFESOrderActivity through ButterKnife. bind looks up each required
 * view by id, casts it into the matching field, and attaches click listeners to the two buttons
 * that forward to the activity's onClick. unbind clears the same six fields so the activity no
 * longer holds the views.
 */
package com.melsarix.social.insurance.hfes.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class InsuranceHFESOrderActivity$$ViewBinder<T extends InsuranceHFESOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails with the given description when the id is missing from the layout,
      // so the message names the field that could not be bound.
      view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
      target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
      view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
      target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
      view = finder.findRequiredView(source, R.id.btn_insurance, "field 'btnInsurance' and method 'onClick'");
      target.btnInsurance = finder.castView(view, R.id.btn_insurance, "field 'btnInsurance'");
      // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches onClick
      // only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_custom_service, "field 'btnCustomService' and method 'onClick'");
      target.btnCustomService = finder.castView(view, R.id.btn_custom_service, "field 'btnCustomService'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_failure, "field 'llFailure'");
      target.llFailure = finder.castView(view, R.id.ll_failure, "field 'llFailure'");
      view = finder.findRequiredView(source, R.id.vs, "field 'vs'");
      target.vs = finder.castView(view, R.id.vs, "field 'vs'");
    }

    @Override
    public void unbind(T target) {
      // Clears every field that bind set, in the same set, so no view reference outlives
      // unbinding.
      target.toolbar = null;
      target.rvContent = null;
      target.btnInsurance = null;
      target.btnCustomService = null;
      target.llFailure = null;
      target.vs = null;
    }
}
