/*
 * Binds a second project card variant with a cover image and an introduction text in place of a
 * cover list. The card container is looked up only to give it a tap listener that calls
 * onActionViewProject1. Every id is required, so a layout without one makes bind throw.
 */
package com.melsarix.social.home.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class HomeAdapter$HomeProjectDream2CardViewHolder$$ViewBinder<T extends HomeAdapter.HomeProjectDream2CardViewHolder> implements ButterKnife.ViewBinder<T> {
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
    // ivCover and tvIntroduction are the two fields this holder has and the Dream1 holder lacks.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction'");
    target.tvIntroduction = finder.castView(view, R.id.tv_introduction, "field 'tvIntroduction'");
    view = finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'");
    target.tvCurrentAmount = finder.castView(view, R.id.tv_current_amount, "field 'tvCurrentAmount'");
    view = finder.findRequiredView(source, R.id.tv_backer_count, "field 'tvBackerCount'");
    target.tvBackerCount = finder.castView(view, R.id.tv_backer_count, "field 'tvBackerCount'");
    // The container is not stored, so it does not show up in unbind, unlike the Dream1 holder.
    view = finder.findRequiredView(source, R.id.ll_project_card, "method 'onActionViewProject1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onActionViewProject1();
        }
      });
  }

  /**
   * Clears the eight stored fields; the container's listener is left in place.
   */
  @Override public void unbind(T target) {
    target.cvAvatar = null;
    target.tvName = null;
    target.recyclerViewTags = null;
    target.tvTitle = null;
    target.ivCover = null;
    target.tvIntroduction = null;
    target.tvCurrentAmount = null;
    target.tvBackerCount = null;
  }
}
