/*
 * Finds the marker image, event text and time text of the last timeline row and stores them in a
 * VHTimeFootItem, then clears those three fields again in unbind.
 */
package com.melsarix.social.ui.adapter.project.backed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectBackedOrderDetailAdapter$VHTimeFootItem$$ViewBinder<T extends ProjectBackedOrderDetailAdapter.VHTimeFootItem> implements ButterKnife.ViewBinder<T> {
  /**
   * All three ids are required, so a foot layout without one of them makes binding fail instead of
   * leaving a field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_circle3, "field 'ivCircle3'");
    target.ivCircle3 = finder.castView(view, R.id.iv_circle3, "field 'ivCircle3'");
    view = finder.findRequiredView(source, R.id.tv_schedule_info3, "field 'tvScheduleInfo3'");
    target.tvScheduleInfo3 = finder.castView(view, R.id.tv_schedule_info3, "field 'tvScheduleInfo3'");
    view = finder.findRequiredView(source, R.id.tv_schedule_detail3, "field 'tvScheduleDetail3'");
    target.tvScheduleDetail3 = finder.castView(view, R.id.tv_schedule_detail3, "field 'tvScheduleDetail3'");
  }

  /**
   * Clears the three view references that bind set.
   */
  @Override public void unbind(T target) {
    target.ivCircle3 = null;
    target.tvScheduleInfo3 = null;
    target.tvScheduleDetail3 = null;
  }
}
