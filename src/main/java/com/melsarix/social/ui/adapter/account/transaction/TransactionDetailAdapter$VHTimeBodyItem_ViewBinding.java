/*
 * Fills the dot, title and detail views of a middle timeline row holder from its layout, and
 * clears them on unbind. After unbind the target reference is null, so calling unbind twice throws
 * IllegalStateException.
 */
package com.melsarix.social.ui.adapter.account.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class TransactionDetailAdapter$VHTimeBodyItem_ViewBinding<T extends TransactionDetailAdapter.VHTimeBodyItem> implements Unbinder {
  protected T target;

  public TransactionDetailAdapter$VHTimeBodyItem_ViewBinding(T target, View source) {
    this.target = target;

    // The body dot is looked up under iv_circle, without the digit that the head and foot rows
    // use, though the field is still named ivCircle2.
    target.ivCircle2 = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle2'", ImageView.class);
    target.tvScheduleInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_schedule_info2, "field 'tvScheduleInfo2'", TextView.class);
    target.tvScheduleDetail2 = Utils.findRequiredViewAsType(source, R.id.tv_schedule_detail2, "field 'tvScheduleDetail2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCircle2 = null;
    target.tvScheduleInfo2 = null;
    target.tvScheduleDetail2 = null;

    this.target = null;
  }
}
