/*
 * Wires the five view fields of a UserInfoVh (toolbar, avatar, id, nickname and signature) to
 * views found by resource id, and clears them on unbind. A second unbind throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class UserInfoProvider$UserInfoVh_ViewBinding<T extends UserInfoProvider.UserInfoVh> implements Unbinder {
  protected T target;

  public UserInfoProvider$UserInfoVh_ViewBinding(T target, View source) {
    this.target = target;

    // The toolbar must be the support-library Toolbar class, or the typed lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.avatar = null;
    target.tvId = null;
    target.tvNickName = null;
    target.tvSignature = null;

    // Nulling target makes any later unbind throw instead of running twice.
    this.target = null;
  }
}
