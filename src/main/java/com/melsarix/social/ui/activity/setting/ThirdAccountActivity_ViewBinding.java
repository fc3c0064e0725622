/*
 * Binds ThirdAccountActivity's toolbar and its three account rows, and routes a click on each row
 * to the matching activity method through a debouncing listener. Each row view is looked up once,
 * cast to CommSingleRowView for the field, and kept here so unbind can drop its click listener.
 * unbind clears the fields and listeners, and throws if it is called a second time.
 */
package com.melsarix.social.ui.activity.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.CommSingleRowView;

public class ThirdAccountActivity_ViewBinding<T extends ThirdAccountActivity> implements Unbinder {
  protected T target;

  private View wechatAccountView;

  private View qqAccountView;

  private View sinaAccountView;

  public ThirdAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'toolbar'", Toolbar.class);
    // One local view is reused for each row. It is found once, then both assigned to the activity
    // field and given the click listener, so the field and the listener always refer to the same
    // view.
    View view;
    view = Utils.findRequiredView(source, R.id.mWechatAccount, "field 'mWechatAccount' and method 'enterWecahtAccount'");
    // castView fails if the view with this id is not a CommSingleRowView, and the error names the
    // field.
    target.mWechatAccount = Utils.castView(view, R.id.mWechatAccount, "field 'mWechatAccount'", CommSingleRowView.class);
    wechatAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterWecahtAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.mQQAccount, "field 'mQQAccount' and method 'enterQQAccount'");
    target.mQQAccount = Utils.castView(view, R.id.mQQAccount, "field 'mQQAccount'", CommSingleRowView.class);
    qqAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterQQAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.mSinaAccount, "field 'mSinaAccount' and method 'enterSinaAccount'");
    target.mSinaAccount = Utils.castView(view, R.id.mSinaAccount, "field 'mSinaAccount'", CommSingleRowView.class);
    sinaAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterSinaAccount();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mWechatAccount = null;
    target.mQQAccount = null;
    target.mSinaAccount = null;

    // The listeners reach the activity through the captured target, so detaching them keeps the
    // row views from calling into the released activity.
    wechatAccountView.setOnClickListener(null);
    wechatAccountView = null;
    qqAccountView.setOnClickListener(null);
    qqAccountView = null;
    sinaAccountView.setOnClickListener(null);
    sinaAccountView = null;
  }
}
