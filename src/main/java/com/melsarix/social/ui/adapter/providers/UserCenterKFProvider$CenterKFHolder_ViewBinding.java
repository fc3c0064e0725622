/*
 * Wires the eight view fields of a CenterKFHolder to views found by resource id, covering a phone
 * row and an online-service row, and later clears them. The constructor performs every lookup and
 * unbind reverses them. A second unbind throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class UserCenterKFProvider$CenterKFHolder_ViewBinding<T extends UserCenterKFProvider.CenterKFHolder> implements Unbinder {
  protected T target;

  public UserCenterKFProvider$CenterKFHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The two LinearLayout rows are bound first, so that bind can attach click listeners to them.
    // Each child icon and text view is bound after them.
    target.llCustomerService = Utils.findRequiredViewAsType(source, R.id.ll_customer_service, "field 'llCustomerService'", LinearLayout.class);
    target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The online row has its own icon, title and content views, separate from the phone row's
    // views.
    target.imgIconOnline = Utils.findRequiredViewAsType(source, R.id.img_icon_online, "field 'imgIconOnline'", ImageView.class);
    target.tvTitleOnline = Utils.findRequiredViewAsType(source, R.id.tv_title_online, "field 'tvTitleOnline'", TextView.class);
    target.tvContentOnline = Utils.findRequiredViewAsType(source, R.id.tv_content_online, "field 'tvContentOnline'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so repeating the call is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCustomerService = null;
    target.llTel = null;
    target.imgIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.imgIconOnline = null;
    target.tvTitleOnline = null;
    target.tvContentOnline = null;

    // Clearing target is what blocks any later unbind.
    this.target = null;
  }
}
