/*
 * Assigns the five views of a UserInfoVh from their layout ids in bind and clears them in unbind.
 * bind has to run before UserInfoProvider.onBindViewHolder reads toolbar, avatar and the text
 * views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class UserInfoProvider$UserInfoVh$$ViewBinder<T extends UserInfoProvider.UserInfoVh>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent. castView
    // then casts the found view to the type given as its type argument.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.<CircleImageView>castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.<TextView>castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickName'");
    target.tvNickName = finder.<TextView>castView(view, R.id.tv_nickname, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_signature, "field 'tvSignature'");
    target.tvSignature = finder.<TextView>castView(view, R.id.tv_signature, "field 'tvSignature'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields releases the holder's references to the inflated views.
    target.toolbar = null;
    target.avatar = null;
    target.tvId = null;
    target.tvNickName = null;
    target.tvSignature = null;
  }
}
