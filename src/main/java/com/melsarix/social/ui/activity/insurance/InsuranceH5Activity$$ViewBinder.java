/*
 * Binds the toolbar, the temp placeholder and the web container by id from the given source,
 * failing with the quoted member name if any is missing. It also wires the receive row so that a
 * debounced click calls llProtectionReceive. temp is kept as a plain View, so no cast is needed.
 */
package com.melsarix.social.ui.activity.insurance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class InsuranceH5Activity$$ViewBinder<T extends InsuranceH5Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.temp, "field 'temp'");
    target.temp = view;
    view = finder.findRequiredView(source, R.id.ll_layout_web, "field 'llLayoutWeb'");
    target.llLayoutWeb = finder.castView(view, R.id.ll_layout_web, "field 'llLayoutWeb'");
    view = finder.findRequiredView(source, R.id.ll_protection_receive, "method 'llProtectionReceive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llProtectionReceive();
      }
    });
  }

  /**
   * Only the three fields are nulled; the receive row keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.temp = null;
    target.llLayoutWeb = null;
  }
}
