/*
 * Binds tv_report for a DetailLoveReportVH in ButterKnife and routes its taps to onClickReport.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectDetailLoveReportProvider$DetailLoveReportVH$$ViewBinder<T extends ProjectDetailLoveReportProvider.DetailLoveReportVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same lookup provides both the field and the debounced click handler.
    view = finder.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClickReport'");
    target.tvReport = finder.castView(view, R.id.tv_report, "field 'tvReport'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReport();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the click listener stays on the view.
    target.tvReport = null;
  }
}
