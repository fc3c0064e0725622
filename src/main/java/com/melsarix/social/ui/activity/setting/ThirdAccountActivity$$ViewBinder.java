/*
 * ButterKnife binder for ThirdAccountActivity that assigns the toolbar and three account rows.
 * Each row is both a field and a click target, and its click calls that row's enter method. unbind
 * clears the four fields.
 */
package com.melsarix.social.ui.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ThirdAccountActivity$$ViewBinder<T extends ThirdAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The description names both the field and the method, so a missing id reports every binding
    // that needs it.
    view = finder.findRequiredView(source, R.id.mWechatAccount, "field 'mWechatAccount' and method 'enterWecahtAccount'");
    target.mWechatAccount = finder.castView(view, R.id.mWechatAccount, "field 'mWechatAccount'");
    // Each row gets its own debounced listener that forwards to the activity method for that one
    // platform.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.enterWecahtAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.mQQAccount, "field 'mQQAccount' and method 'enterQQAccount'");
    target.mQQAccount = finder.castView(view, R.id.mQQAccount, "field 'mQQAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.enterQQAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.mSinaAccount, "field 'mSinaAccount' and method 'enterSinaAccount'");
    target.mSinaAccount = finder.castView(view, R.id.mSinaAccount, "field 'mSinaAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.enterSinaAccount();
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mWechatAccount = null;
    target.mQQAccount = null;
    target.mSinaAccount = null;
  }
}
