/*
 * Fills the dot, title and detail views of the closing timeline row holder and clears them again.
 * The lookups throw at construction if any of iv_circle3, tv_schedule_info3 or tv_schedule_detail3
 * is missing or of another class. unbind nulls the three fields and the target, so it succeeds
 * only once.
 */
package com.melsarix.social.ui.adapter.account.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class TransactionDetailAdapter$VHTimeFootItem_ViewBinding<T extends TransactionDetailAdapter.VHTimeFootItem> implements Unbinder {
  protected T target;

  public TransactionDetailAdapter$VHTimeFootItem_ViewBinding(T target, View source) {
    this.target = target;

    target.ivCircle3 = Utils.findRequiredViewAsType(source, R.id.iv_circle3, "field 'ivCircle3'", ImageView.class);
    target.tvScheduleInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_schedule_info3, "field 'tvScheduleInfo3'", TextView.class);
    target.tvScheduleDetail3 = Utils.findRequiredViewAsType(source, R.id.tv_schedule_detail3, "field 'tvScheduleDetail3'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCircle3 = null;
    target.tvScheduleInfo3 = null;
    target.tvScheduleDetail3 = null;

    this.target = null;
  }
}
