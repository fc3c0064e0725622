/*
 * Connects UserInfoVh's seven view fields to the views of the inflated header layout and releases
 * them on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class UserCenterHeadProvider$UserInfoVh$$ViewBinder<T extends UserCenterHeadProvider.UserInfoVh> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent and names the field in its message. castView
    // checks the view against the field type, such as Toolbar or CircleImageView. A layout change
    // that drops or retypes one of these views therefore surfaces at bind time.
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nickname, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_signature, "field 'tvSignature'");
    target.tvSignature = finder.castView(view, R.id.tv_signature, "field 'tvSignature'");
    view = finder.findRequiredView(source, R.id.rv_horizontal, "field 'rvHorizontal'");
    target.rvHorizontal = finder.castView(view, R.id.rv_horizontal, "field 'rvHorizontal'");
  }

  /**
   * Clearing every field lets the header's views be released while the holder itself stays alive.
   */
  @Override public void unbind(T target) {
    target.llHead = null;
    target.toolbar = null;
    target.avatar = null;
    target.tvId = null;
    target.tvNickName = null;
    target.tvSignature = null;
    target.rvHorizontal = null;
  }
}
