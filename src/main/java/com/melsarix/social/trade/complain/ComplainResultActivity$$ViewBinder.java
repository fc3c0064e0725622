/*
 * Hooks the result screen's go-to-project-detail button to
 * ComplainResultActivity.gotoProjectDetail through ButterKnife's debouncing click listener.
 */
package com.melsarix.social.trade.complain;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ComplainResultActivity$$ViewBinder<T extends com.melsarix.social.trade.complain.ComplainResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing button id makes the bind fail with the quoted method description.
    view = finder.findRequiredView(source, R.id.btn_goto_project_detail, "method 'gotoProjectDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.gotoProjectDetail();
        }
      });
  }

  @Override
  public void unbind(T target) {
  }
}
