/*
 * Finds the state, code and copy views of a rescue-code item, stores them in the holder and routes
 * copy-icon taps to the holder's onClick; unbind clears the fields and detaches that listener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class RescueCodeProvider$ViewHolder_ViewBinding<T extends RescueCodeProvider.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * The copy view is kept here so unbind can remove its click listener after the holder's fields
   * are gone.
   */
  private View ivCopyView;

  public RescueCodeProvider$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    View view;
    // The view is fetched once and then cast, because the same instance both fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'onClick'");
    target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    ivCopyView = view;
    // The debouncing listener drops rapid repeat taps before calling the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvState = null;
    target.tvCode = null;
    target.ivCopy = null;

    ivCopyView.setOnClickListener(null);
    ivCopyView = null;

    this.target = null;
  }
}
