/*
 * ButterKnife binder for the pay holder. bind finds iv_img and tv_name in the source and casts
 * them into the holder's ImageView and TextView fields, and unbind sets both back to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LoveRadioPayProvider$LoveRadioPayVH$$ViewBinder<T extends LoveRadioPayProvider.LoveRadioPayVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing from the layout, so both views must be present.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    target.ivImg = null;
    target.tvName = null;
  }
}
