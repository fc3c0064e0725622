/*
 * Fills VHBanner's ddBanner with the view whose id is banner when constructed, and clears it on
 * unbind.
 */
package com.melsarix.social.ui.adapter.project;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.lorbebex.library.banner.DdBanner;

public class ProjectTemplateLoveAdapter$VHBanner_ViewBinding<T extends ProjectTemplateLoveAdapter.VHBanner> implements Unbinder {
  protected T target;

  public ProjectTemplateLoveAdapter$VHBanner_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a DdBanner.
    target.ddBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'ddBanner'", DdBanner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ddBanner = null;

    this.target = null;
  }
}
