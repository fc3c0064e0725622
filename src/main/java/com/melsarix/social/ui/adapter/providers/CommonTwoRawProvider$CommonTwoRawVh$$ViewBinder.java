/*
 * Connects CommonTwoRawVh to its layout. bind finds iv_icon and tv_des inside source and casts
 * them into ivIcon and tvDes; unbind sets both fields to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonTwoRawProvider$CommonTwoRawVh$$ViewBinder<T extends CommonTwoRawProvider.CommonTwoRawVh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Both lookups are required, so a layout missing either id makes bind fail with that field's
    // name.
    target.ivIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvDes = finder.castView((View) finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'"), R.id.tv_des, "field 'tvDes'");
  }

  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvDes = null;
  }
}
