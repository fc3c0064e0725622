/*
 * Finds the amount and title text views of a feedback row by id, casts them and stores them in the
 * holder's fields, failing with the field name if either view is missing. unbind sets both fields
 * back to null.
 */
package com.melsarix.social.project.detail.dream;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailDreamFeedbackAdapter$VHFeedbackItem$$ViewBinder<T extends ProjectDetailDreamFeedbackAdapter.VHFeedbackItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvAmount = null;
    target.tvTitle = null;
  }
}
