/*
 * Binds one project card variant: avatar, name, tags, title, cover list, raised amount and backer
 * count. Only the card container reacts to taps, calling onActionViewProject1. There is no
 * progress bar or total-amount label, so the layout for this holder needs none of those ids.
 */
package com.melsarix.social.home.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class HomeAdapter$HomeProjectDream1CardViewHolder$$ViewBinder<T extends HomeAdapter.HomeProjectDream1CardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cv_avatar, "field 'cvAvatar'");
    target.cvAvatar = finder.castView(view, R.id.cv_avatar, "field 'cvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rv_tags, "field 'recyclerViewTags'");
    target.recyclerViewTags = finder.castView(view, R.id.rv_tags, "field 'recyclerViewTags'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The cover list is only stored here and takes no listener, unlike the project card where it
    // calls onActionViewProject2.
    view = finder.findRequiredView(source, R.id.rv_project_photo, "field 'rvProjectCover'");
    target.rvProjectCover = finder.castView(view, R.id.rv_project_photo, "field 'rvProjectCover'");
    view = finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'");
    target.tvCurrentAmount = finder.castView(view, R.id.tv_current_amount, "field 'tvCurrentAmount'");
    view = finder.findRequiredView(source, R.id.tv_backer_count, "field 'tvBackerCount'");
    target.tvBackerCount = finder.castView(view, R.id.tv_backer_count, "field 'tvBackerCount'");
    // The container is both stored in llProjectCard and given the click listener, so unbind clears
    // it as well.
    view = finder.findRequiredView(source, R.id.ll_project_card, "field 'llProjectCard' and method 'onActionViewProject1'");
    target.llProjectCard = finder.castView(view, R.id.ll_project_card, "field 'llProjectCard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onActionViewProject1();
        }
      });
  }

  /**
   * All eight stored views are set to null; the container keeps its listener, which still refers
   * to target.
   */
  @Override public void unbind(T target) {
    target.cvAvatar = null;
    target.tvName = null;
    target.recyclerViewTags = null;
    target.tvTitle = null;
    target.rvProjectCover = null;
    target.tvCurrentAmount = null;
    target.tvBackerCount = null;
    target.llProjectCard = null;
  }
}
