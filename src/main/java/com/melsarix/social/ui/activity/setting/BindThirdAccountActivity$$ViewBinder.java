/*
 * ButterKnife binder for BindThirdAccountActivity: it casts the toolbar and the account list into
 * their fields and wires the add-account row to bindNewAccount. unbind clears only the two fields.
 */
package com.melsarix.social.ui.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class BindThirdAccountActivity$$ViewBinder<T extends BindThirdAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.mAccountRV, "field 'mAccountRV'");
    target.mAccountRV = finder.castView(view, R.id.mAccountRV, "field 'mAccountRV'");
    // The add row is looked up only to attach its click handler. DebouncingOnClickListener ignores
    // further clicks that arrive right after the first one, so a double tap does not start two
    // bind flows.
    view = finder.findRequiredView(source, R.id.layout_add, "method 'bindNewAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bindNewAccount();
      }
    });
  }

  /**
   * The click listener stays on the add row after unbind. Only the view fields are cleared here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mAccountRV = null;
  }
}
