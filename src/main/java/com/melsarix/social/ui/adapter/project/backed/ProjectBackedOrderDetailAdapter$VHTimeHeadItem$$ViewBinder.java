/*
 * Finds the marker image, event text and time text of the first timeline row and stores them in a
 * VHTimeHeadItem, then clears those three fields again in unbind.
 */
package com.melsarix.social.ui.adapter.project.backed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectBackedOrderDetailAdapter$VHTimeHeadItem$$ViewBinder<T extends ProjectBackedOrderDetailAdapter.VHTimeHeadItem> implements ButterKnife.ViewBinder<T> {
  /**
   * All three ids are required, so a timeline-head layout without one of them makes binding fail
   * instead of leaving a field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_circle1, "field 'ivCircle1'");
    target.ivCircle1 = finder.castView(view, R.id.iv_circle1, "field 'ivCircle1'");
    view = finder.findRequiredView(source, R.id.tv_schedule_info1, "field 'tvScheduleInfo1'");
    target.tvScheduleInfo1 = finder.castView(view, R.id.tv_schedule_info1, "field 'tvScheduleInfo1'");
    view = finder.findRequiredView(source, R.id.tv_schedule_detail1, "field 'tvScheduleDetail1'");
    target.tvScheduleDetail1 = finder.castView(view, R.id.tv_schedule_detail1, "field 'tvScheduleDetail1'");
  }

  /**
   * Clears the three view references that bind set.
   */
  @Override public void unbind(T target) {
    target.ivCircle1 = null;
    target.tvScheduleInfo1 = null;
    target.tvScheduleDetail1 = null;
  }
}
