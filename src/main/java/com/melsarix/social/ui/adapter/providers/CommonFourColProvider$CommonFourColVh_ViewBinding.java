/*
 * Binds the title and description span views, the left icon, the right arrow icon and the item
 * layout of a four-column row to the holder's public fields by id. Unbind nulls all of them. The
 * ids iv_icon and iv_arrow map to ivLeft and ivRight. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.qsc.SpanTextView;

public class CommonFourColProvider$CommonFourColVh_ViewBinding<T extends CommonFourColProvider.CommonFourColVh> implements Unbinder {
  protected T target;

  public CommonFourColProvider$CommonFourColVh_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SpanTextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", SpanTextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivRight'", ImageView.class);
    target.itemVh = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'itemVh'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDes = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.itemVh = null;

    this.target = null;
  }
}
