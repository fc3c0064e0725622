/*
 * Wires AccountEditActivity's annotated fields: each view is looked up by id in source and cast to
 * its field type, and a debouncing click listener on the sign-out view calls onClickSignOut.
 * ButterKnife.bind(this) in the activity's onCreate leads here. unbind nulls the six fields but
 * leaves the click listener on its view.
 */
package com.melsarix.social.ui.activity.account.editor;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class AccountEditActivity$$ViewBinder<T extends AccountEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the quoted description names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.avatar, "field 'circleImageView'");
    target.circleImageView = finder.castView(view, R.id.avatar, "field 'circleImageView'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.tv_nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.tv_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_signature, "field 'tvSignature'");
    target.tvSignature = finder.castView(view, R.id.tv_signature, "field 'tvSignature'");
    view = finder.findRequiredView(source, R.id.tv_hometown, "field 'tvHometown'");
    target.tvHometown = finder.castView(view, R.id.tv_hometown, "field 'tvHometown'");
    view = finder.findRequiredView(source, R.id.tv_sign_out, "method 'onClickSignOut'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps opens a single
    // sign-out dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignOut();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.circleImageView = null;
    target.nickname = null;
    target.phone = null;
    target.name = null;
    target.tvSignature = null;
    target.tvHometown = null;
  }
}
