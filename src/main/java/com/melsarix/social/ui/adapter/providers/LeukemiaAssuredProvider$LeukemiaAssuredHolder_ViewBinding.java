/*
 * Assigns the five view fields of a LeukemiaAssuredHolder from an inflated row and clears them on
 * unbind. Some field names differ from their IDs: tvTime comes from tv_time_interval and tvCardNo
 * comes from tv_id.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class LeukemiaAssuredProvider$LeukemiaAssuredHolder_ViewBinding<T extends LeukemiaAssuredProvider.LeukemiaAssuredHolder> implements Unbinder {
  protected T target;

  public LeukemiaAssuredProvider$LeukemiaAssuredHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the ID is absent from source or the
    // view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_interval, "field 'tvTime'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvCardNo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvTime = null;
    target.tvPhoneNumber = null;
    target.tvCardNo = null;
    target.tvPrice = null;

    this.target = null;
  }
}
