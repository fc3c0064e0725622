/*
 * Fills and clears the dot, title and detail views of the first timeline row holder. The
 * constructor reads iv_circle1, tv_schedule_info1 and tv_schedule_detail1 under source, throwing
 * if any is absent or of the wrong class. unbind nulls them and the target, so a second call
 * throws IllegalStateException.
 */
package com.melsarix.social.ui.adapter.account.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class TransactionDetailAdapter$VHTimeHeadItem_ViewBinding<T extends TransactionDetailAdapter.VHTimeHeadItem> implements Unbinder {
  protected T target;

  public TransactionDetailAdapter$VHTimeHeadItem_ViewBinding(T target, View source) {
    this.target = target;

    target.ivCircle1 = Utils.findRequiredViewAsType(source, R.id.iv_circle1, "field 'ivCircle1'", ImageView.class);
    target.tvScheduleInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_schedule_info1, "field 'tvScheduleInfo1'", TextView.class);
    target.tvScheduleDetail1 = Utils.findRequiredViewAsType(source, R.id.tv_schedule_detail1, "field 'tvScheduleDetail1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCircle1 = null;
    target.tvScheduleInfo1 = null;
    target.tvScheduleDetail1 = null;

    this.target = null;
  }
}
