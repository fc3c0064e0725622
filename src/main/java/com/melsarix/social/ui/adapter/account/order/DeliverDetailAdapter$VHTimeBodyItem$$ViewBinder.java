/*
 * Attaches a timeline body row's circle icon, its info and detail text views and the two connector
 * line views to the holder, and nulls all five on unbind. The adapter recolours the lines and
 * swaps the circle image for each entry, so these fields must be set before any data is bound.
 */
package com.melsarix.social.ui.adapter.account.order;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class DeliverDetailAdapter$VHTimeBodyItem$$ViewBinder<T extends DeliverDetailAdapter.VHTimeBodyItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_circle, "field 'ivCircle'");
    target.ivCircle = finder.castView(view, R.id.iv_circle, "field 'ivCircle'");
    view = finder.findRequiredView(source, R.id.tv_schedule_info2, "field 'tvScheduleInfo2'");
    target.tvScheduleInfo2 = finder.castView(view, R.id.tv_schedule_info2, "field 'tvScheduleInfo2'");
    view = finder.findRequiredView(source, R.id.tv_schedule_detail2, "field 'tvScheduleDetail2'");
    target.tvScheduleDetail2 = finder.castView(view, R.id.tv_schedule_detail2, "field 'tvScheduleDetail2'");
    view = finder.findRequiredView(source, R.id.line_1, "field 'line1'");
    // The line fields are plain View types, so the found view is stored directly without castView.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.line2 = view;
  }

  @Override public void unbind(T target) {
    target.ivCircle = null;
    target.tvScheduleInfo2 = null;
    target.tvScheduleDetail2 = null;
    target.line1 = null;
    target.line2 = null;
  }
}
