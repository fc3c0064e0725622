/*
 * Finds the marker image, event text and time text of a middle timeline row and stores them in a
 * VHTimeBodyItem, then clears those three fields again in unbind.
 */
package com.melsarix.social.ui.adapter.project.backed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectBackedOrderDetailAdapter$VHTimeBodyItem$$ViewBinder<T extends ProjectBackedOrderDetailAdapter.VHTimeBodyItem> implements ButterKnife.ViewBinder<T> {
  /**
   * All three ids are required, so a row layout without one of them makes binding fail rather than
   * giving onBindViewHolder a null view to write into.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_circle2, "field 'ivCircle2'");
    target.ivCircle2 = finder.castView(view, R.id.iv_circle2, "field 'ivCircle2'");
    view = finder.findRequiredView(source, R.id.tv_schedule_info2, "field 'tvScheduleInfo2'");
    target.tvScheduleInfo2 = finder.castView(view, R.id.tv_schedule_info2, "field 'tvScheduleInfo2'");
    view = finder.findRequiredView(source, R.id.tv_schedule_detail2, "field 'tvScheduleDetail2'");
    target.tvScheduleDetail2 = finder.castView(view, R.id.tv_schedule_detail2, "field 'tvScheduleDetail2'");
  }

  /**
   * Clears the three view references that bind set.
   */
  @Override public void unbind(T target) {
    target.ivCircle2 = null;
    target.tvScheduleInfo2 = null;
    target.tvScheduleDetail2 = null;
  }
}
