/*
 * Finds the circle icon and the info and detail texts whose ids end in 3 in the given source and
 * assigns them to a timeline footer holder; unbind nulls the same three fields. Every lookup is a
 * required find, so a layout missing any of these ids makes bind throw, with the field named in
 * the message.
 */
package com.melsarix.social.ui.adapter.account.order;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class DeliverDetailAdapter$VHTimeFootItem$$ViewBinder<T extends DeliverDetailAdapter.VHTimeFootItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_circle3, "field 'ivCircle3'");
    target.ivCircle3 = finder.castView(view, R.id.iv_circle3, "field 'ivCircle3'");
    view = finder.findRequiredView(source, R.id.tv_schedule_info3, "field 'tvScheduleInfo3'");
    target.tvScheduleInfo3 = finder.castView(view, R.id.tv_schedule_info3, "field 'tvScheduleInfo3'");
    view = finder.findRequiredView(source, R.id.tv_schedule_detail3, "field 'tvScheduleDetail3'");
    target.tvScheduleDetail3 = finder.castView(view, R.id.tv_schedule_detail3, "field 'tvScheduleDetail3'");
  }

  @Override public void unbind(T target) {
    target.ivCircle3 = null;
    target.tvScheduleInfo3 = null;
    target.tvScheduleDetail3 = null;
  }
}
