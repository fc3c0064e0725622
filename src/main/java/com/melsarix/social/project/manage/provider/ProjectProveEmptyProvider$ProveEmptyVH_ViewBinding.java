/*
 * Looks up the tv_done and iv_empty_text views in a ProveEmptyVH's layout and stores them in its
 * fields. It also routes taps on tv_done through a debouncing listener to onActionProveAdd. unbind
 * reverses this: it clears both fields, detaches the listener and drops the target, so calling
 * unbind a second time throws.
 */
package com.melsarix.social.project.manage.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectProveEmptyProvider$ProveEmptyVH_ViewBinding<T extends ProjectProveEmptyProvider.ProveEmptyVH> implements Unbinder {
  protected T target;

  private View tvDoneView;

  public ProjectProveEmptyProvider$ProveEmptyVH_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onActionProveAdd'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    // The view is kept here so unbind can still detach its click listener after target.tvDone has
    // been cleared.
    tvDoneView = view;
    // The ButterKnife debouncing listener drops rapid repeat taps, so one burst of taps calls
    // onActionProveAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionProveAdd();
      }
    });
    target.ivEmptyText = Utils.findRequiredViewAsType(source, R.id.iv_empty_text, "field 'ivEmptyText'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDone = null;
    target.ivEmptyText = null;

    tvDoneView.setOnClickListener(null);
    tvDoneView = null;

    this.target = null;
  }
}
