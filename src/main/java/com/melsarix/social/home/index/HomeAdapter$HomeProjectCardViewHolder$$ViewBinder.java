/*
 * Binds every view of a project card: avatar, name, tag list, title, cover list, progress bar and
 * the four amount and count labels. Taps go two ways. A tap on the cover list calls
 * onActionViewProject2, and a tap on the card container calls onActionViewProject1. All lookups
 * are required, so the card layout must hold every id, or bind throws partway and leaves earlier
 * fields set.
 */
package com.melsarix.social.home.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class HomeAdapter$HomeProjectCardViewHolder$$ViewBinder<T extends HomeAdapter.HomeProjectCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Later lookups depend on nothing set here, so the order of these pairs only matters for which
    // missing id is reported first.
    view = finder.findRequiredView(source, R.id.cv_avatar, "field 'cvAvatar'");
    target.cvAvatar = finder.castView(view, R.id.cv_avatar, "field 'cvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rv_tags, "field 'recyclerViewTags'");
    target.recyclerViewTags = finder.castView(view, R.id.rv_tags, "field 'recyclerViewTags'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_project_photo, "field 'rvProjectCover' and method 'onActionViewProject2'");
    target.rvProjectCover = finder.castView(view, R.id.rv_project_photo, "field 'rvProjectCover'");
    // The listener must follow the rv_project_photo lookup above it, because view is reassigned on
    // the next line.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onActionViewProject2();
        }
      });
    view = finder.findRequiredView(source, R.id.simpleProgress, "field 'simpleProgress'");
    target.simpleProgress = finder.castView(view, R.id.simpleProgress, "field 'simpleProgress'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'");
    target.tvCurrentAmount = finder.castView(view, R.id.tv_current_amount, "field 'tvCurrentAmount'");
    view = finder.findRequiredView(source, R.id.tv_backer_count, "field 'tvBackerCount'");
    target.tvBackerCount = finder.castView(view, R.id.tv_backer_count, "field 'tvBackerCount'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    // The container is looked up only to take a listener and is not stored, so unbind has nothing
    // to clear for it.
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
   * The ten fields set in bind are cleared here; the two listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.cvAvatar = null;
    target.tvName = null;
    target.recyclerViewTags = null;
    target.tvTitle = null;
    target.rvProjectCover = null;
    target.simpleProgress = null;
    target.tvTotalAmount = null;
    target.tvCurrentAmount = null;
    target.tvBackerCount = null;
    target.tvProgress = null;
  }
}
