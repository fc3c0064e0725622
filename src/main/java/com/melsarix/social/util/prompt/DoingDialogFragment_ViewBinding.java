/*
 * Binds the dialog's pager, indicator and layout views and wires the close view to onClose. unbind
 * clears all of them and can run only once.
 */
package com.melsarix.social.util.prompt;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

import me.relex.circleindicator.CircleIndicator;

public class DoingDialogFragment_ViewBinding<T extends DoingDialogFragment> implements Unbinder {
  protected T target;

  private View closeView;

  public DoingDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the inflated layout, so a layout change fails
    // at bind time instead of later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    // The close view is only a click target, not a field, so it is kept here so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A target cleared by an earlier unbind makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.indicator = null;
    target.layout = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
