/*
 * Binds a DoingFragment's imageView and routes its clicks to the fragment's onClick. The
 * constructor is where the binding starts and unbind clears it, after which the binding cannot be
 * reused.
 */
package com.melsarix.social.util.prompt;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class DoingDialogFragment$DoingFragment_ViewBinding<T extends DoingDialogFragment.DoingFragment> implements Unbinder {
  protected T target;

  private View clickView;

  public DoingDialogFragment$DoingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same view serves as both the field and the click target, so one lookup covers both.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    clickView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one tap
    // leads to one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    // Removing the listener drops the reference the anonymous class holds to the target.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
