/*
 * Connects AppHomeTitleItemVH to its row. The title and red-dot views are stored in fields. The
 * icon and add button are looked up only to attach debounced listeners that call toNotification
 * and toAdd. A missing id fails in findRequiredView with the quoted description.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class AppHomeTitleItemProvider$AppHomeTitleItemVH$$ViewBinder<T extends AppHomeTitleItemProvider.AppHomeTitleItemVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_red_dot, "field 'ivRedot'");
    target.ivRedot = finder.castView(view, R.id.iv_red_dot, "field 'ivRedot'");
    view = finder.findRequiredView(source, R.id.imageView, "method 'toNotification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNotification();
      }
    });
    view = finder.findRequiredView(source, R.id.btnAdd, "method 'toAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
  }

  /**
   * Only the two fields exist to clear; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivRedot = null;
  }
}
