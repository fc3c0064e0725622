/*
 * Wires ProjectResultNewActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's field, and attaches debounced click listeners that call headBtnAction,
 * fillIn and customerService. The three clickable views are also kept here, so unbind can detach
 * their listeners after nulling every field. unbind may run only once.
 */
package com.melsarix.social.project.love.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectResultNewActivity_ViewBinding<T extends ProjectResultNewActivity> implements Unbinder {
  protected T target;

  private View btnForwardView;

  private View btnToReplenishView;

  private View tvPhoneView;

  /**
   * Each lookup is required, so a view missing from the layout or of another type fails binding
   * here, with the quoted field name in the message.
   */
  public ProjectResultNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgStateIcon = Utils.findRequiredViewAsType(source, R.id.img_state_icon, "field 'imgStateIcon'", ImageView.class);
    target.tvStateDescribe = Utils.findRequiredViewAsType(source, R.id.tv_state_describe, "field 'tvStateDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_forward, "field 'btnForward' and method 'headBtnAction'");
    target.btnForward = Utils.castView(view, R.id.btn_forward, "field 'btnForward'", Button.class);
    btnForwardView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // runs headBtnAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.headBtnAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_replenish, "field 'btnToReplenish' and method 'fillIn'");
    target.btnToReplenish = Utils.castView(view, R.id.btn_to_replenish, "field 'btnToReplenish'", Button.class);
    btnToReplenishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fillIn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'customerService'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.customerService(v);
      }
    });
    target.llHelpPhone = Utils.findRequiredViewAsType(source, R.id.ll_help_phone, "field 'llHelpPhone'", LinearLayout.class);
    target.llToReplenishCard = Utils.findRequiredViewAsType(source, R.id.ll_to_replenish_card, "field 'llToReplenishCard'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvResultState = Utils.findRequiredViewAsType(source, R.id.tv_result_state, "field 'tvResultState'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgStateIcon = null;
    target.tvStateDescribe = null;
    target.btnForward = null;
    target.btnToReplenish = null;
    target.tvPhone = null;
    target.llHelpPhone = null;
    target.llToReplenishCard = null;
    target.toolbar = null;
    target.tvResultState = null;

    // Listeners are detached from the kept views because the activity's fields were already nulled
    // above.
    btnForwardView.setOnClickListener(null);
    btnForwardView = null;
    btnToReplenishView.setOnClickListener(null);
    btnToReplenishView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;

    // Clearing target marks the bindings as released and makes a repeated call fail at the check
    // above.
    this.target = null;
  }
}
