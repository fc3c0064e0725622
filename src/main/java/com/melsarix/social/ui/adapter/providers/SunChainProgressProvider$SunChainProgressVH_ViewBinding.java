/*
 * Binds the progress view of a SunChainProgressVH from its inflated row and clears it again on
 * unbind. The constructor must run before unbind, and unbind works once: a second call finds
 * target null and throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.SunChainProgressView;

public class SunChainProgressProvider$SunChainProgressVH_ViewBinding<T extends SunChainProgressProvider.SunChainProgressVH> implements Unbinder {
  protected T target;

  public SunChainProgressProvider$SunChainProgressVH_ViewBinding(T target, View source) {
    this.target = target;

    // This lookup throws if R.id.progress is missing from the row or is not a
    // SunChainProgressView, so a layout change fails when the holder is created, not later during
    // bind.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SunChainProgressView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progress = null;

    this.target = null;
  }
}
