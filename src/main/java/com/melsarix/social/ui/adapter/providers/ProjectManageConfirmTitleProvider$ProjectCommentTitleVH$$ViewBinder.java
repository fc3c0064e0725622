/*
 * Binds and clears the three views of ProjectCommentTitleVH for ButterKnife: bind finds each
 * required ID, throwing if the layout lacks it, and casts the view to the field's type, while
 * unbind nulls the three fields. rlConfirm must be found here, since the holder's bind shows or
 * hides it and attaches its click listener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectManageConfirmTitleProvider$ProjectCommentTitleVH$$ViewBinder<T extends ProjectManageConfirmTitleProvider.ProjectCommentTitleVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_prompt, "field 'tvPrompt'");
    target.tvPrompt = finder.castView(view, R.id.tv_prompt, "field 'tvPrompt'");
    view = finder.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm'");
    target.rlConfirm = finder.castView(view, R.id.rl_confirm, "field 'rlConfirm'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvPrompt = null;
    target.rlConfirm = null;
  }
}
