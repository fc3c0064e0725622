/*
 * Looks up the name text and the avatar image in an avatar row by required ID, casts them into an
 * OrderAvatarVh's fields, and nulls both on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class OrderAvatarProvider$OrderAvatarVh$$ViewBinder<T extends OrderAvatarProvider.OrderAvatarVh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.civAvatar = finder.castView(finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'"), R.id.civ_avatar, "field 'civAvatar'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.civAvatar = null;
  }
}
