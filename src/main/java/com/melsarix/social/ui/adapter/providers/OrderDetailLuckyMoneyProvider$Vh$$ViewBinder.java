/*
 * Looks up the description text, button text and icon of a lucky money row by required ID, casts
 * them into a Vh's fields, and nulls them on unbind. tvBtn and ivIcon are package-private, so this
 * binder must share the holder's package.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class OrderDetailLuckyMoneyProvider$Vh$$ViewBinder<T extends OrderDetailLuckyMoneyProvider.Vh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvDes = finder.castView(finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'"), R.id.tv_des, "field 'tvDes'");
    target.tvBtn = finder.castView(finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn'"), R.id.tv_btn, "field 'tvBtn'");
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
  }

  @Override
  public void unbind(T target) {
    target.tvDes = null;
    target.tvBtn = null;
    target.ivIcon = null;
  }
}
