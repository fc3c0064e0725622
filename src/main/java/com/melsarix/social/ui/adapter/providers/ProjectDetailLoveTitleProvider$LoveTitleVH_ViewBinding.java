/*
 * Connects the two tab-title TextViews of a LoveTitleVH holder to views in its item layout and
 * releases them on unbind. Each lookup throws if the id is missing, and unbind nulls the fields
 * and then the target.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailLoveTitleProvider$LoveTitleVH_ViewBinding<T extends ProjectDetailLoveTitleProvider.LoveTitleVH> implements Unbinder {
  protected T target;

  public ProjectDetailLoveTitleProvider$LoveTitleVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTrendsTitle = Utils.findRequiredViewAsType(source, R.id.tv_trends_title, "field 'tvTrendsTitle'", TextView.class);
    target.tvPublicityTitle = Utils.findRequiredViewAsType(source, R.id.tv_publicity_title, "field 'tvPublicityTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled last, so a second unbind call throws instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTrendsTitle = null;
    target.tvPublicityTitle = null;

    this.target = null;
  }
}
