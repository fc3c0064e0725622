/*
 * Assigns ProjectTipVH's tvTip from the tip item layout during bind and nulls it in unbind. The
 * holder's bind depends on it being set.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectTipProvider$ProjectTipVH$$ViewBinder<T extends ProjectTipProvider.ProjectTipVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
  }

  @Override
  public void unbind(T target) {
    // Drops the only view reference the holder keeps.
    target.tvTip = null;
  }
}
