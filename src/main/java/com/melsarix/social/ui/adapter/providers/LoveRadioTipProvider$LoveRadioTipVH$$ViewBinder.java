/*
 * ButterKnife binder for the tip holder. bind finds tv_tip and tv_tip_setting in the source and
 * casts them into the holder's TextView fields, and unbind sets both back to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LoveRadioTipProvider$LoveRadioTipVH$$ViewBinder<T extends LoveRadioTipProvider.LoveRadioTipVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    // findRequiredView fails if the link view is missing, even though bind may later hide it.
    view = finder.findRequiredView(source, R.id.tv_tip_setting, "field 'tvTipSetting'");
    target.tvTipSetting = finder.castView(view, R.id.tv_tip_setting, "field 'tvTipSetting'");
  }

  @Override
  public void unbind(T target) {
    target.tvTip = null;
    target.tvTipSetting = null;
  }
}
