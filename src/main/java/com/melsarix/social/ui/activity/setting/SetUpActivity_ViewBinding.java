/*
 * Binds SetUpActivity's list and toolbar, and sends exit button clicks to onClickExit through a
 * debouncing listener. The button view is kept in a field so unbind can detach its listener.
 * unbind may only be called once.
 */
package com.melsarix.social.ui.activity.setting;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class SetUpActivity_ViewBinding<T extends SetUpActivity> implements Unbinder {
  protected T target;

  private View exitAccountView;

  public SetUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRv'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // Only the click is bound for this id. The view is not assigned to any activity field.
    exitAccountView = Utils.findRequiredView(source, R.id.bt_exit_account, "method 'onClickExit'");
    exitAccountView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mToolbar = null;

    // Removing the listener stops a late click from reaching the released activity.
    exitAccountView.setOnClickListener(null);
    exitAccountView = null;
  }
}
