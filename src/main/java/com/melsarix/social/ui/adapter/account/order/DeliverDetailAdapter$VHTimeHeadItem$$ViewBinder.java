/*
 * Finds the circle icon and the info and detail texts whose ids end in 1 in the given source and
 * assigns them to a timeline head holder; unbind nulls the same three fields. Every lookup is a
 * required find, so a layout missing any of these ids makes bind throw, with the field named in
 * the message.
 */
package com.melsarix.social.ui.adapter.account.order;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class DeliverDetailAdapter$VHTimeHeadItem$$ViewBinder<T extends DeliverDetailAdapter.VHTimeHeadItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_circle1, "field 'ivCircle1'");
    target.ivCircle1 = finder.castView(view, R.id.iv_circle1, "field 'ivCircle1'");
    view = finder.findRequiredView(source, R.id.tv_schedule_info1, "field 'tvScheduleInfo1'");
    target.tvScheduleInfo1 = finder.castView(view, R.id.tv_schedule_info1, "field 'tvScheduleInfo1'");
    view = finder.findRequiredView(source, R.id.tv_schedule_detail1, "field 'tvScheduleDetail1'");
    target.tvScheduleDetail1 = finder.castView(view, R.id.tv_schedule_detail1, "field 'tvScheduleDetail1'");
  }

  @Override public void unbind(T target) {
    target.ivCircle1 = null;
    target.tvScheduleInfo1 = null;
    target.tvScheduleDetail1 = null;
  }
}
