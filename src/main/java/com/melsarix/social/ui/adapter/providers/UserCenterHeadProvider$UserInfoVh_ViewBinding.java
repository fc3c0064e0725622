/*
 * Connects the fields of a UserCenterHeadProvider.UserInfoVh to the header layout's views and
 * routes taps on the settings button to goSettingPage. The constructor finds each view by id and
 * fails on a missing or mistyped one. unbind nulls the fields, detaches the click listener and
 * clears the target, and a second unbind throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class UserCenterHeadProvider$UserInfoVh_ViewBinding<T extends UserCenterHeadProvider.UserInfoVh>
    implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View settingView;

  public UserCenterHeadProvider$UserInfoVh_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.rvHorizontal = Utils.findRequiredViewAsType(source, R.id.rv_horizontal, "field 'rvHorizontal'", RecyclerView.class);
    // One lookup serves both the field and the click handler. The label names both for the error
    // raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'goSettingPage'");
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", ImageButton.class);
    settingView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // goSettingPage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSettingPage();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llHead = null;
    target.toolbar = null;
    target.avatar = null;
    target.tvId = null;
    target.tvNickName = null;
    target.tvSignature = null;
    target.rvHorizontal = null;
    target.btnSetting = null;

    // Removing the listener drops the anonymous class's reference to the target.
    settingView.setOnClickListener(null);
    settingView = null;

    this.target = null;
  }
}
