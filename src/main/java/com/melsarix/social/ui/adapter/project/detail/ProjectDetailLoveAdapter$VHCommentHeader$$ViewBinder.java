/*
 * Connects the comment-header holder's support-amount text view to its layout: bind looks it up by
 * id inside source and stores it on target, and unbind sets that field back to null so the holder
 * no longer keeps the view.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailLoveAdapter$VHCommentHeader$$ViewBinder<T extends ProjectDetailLoveAdapter.VHCommentHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_support_amount, "field 'tvSupportAmount'");
    target.tvSupportAmount = finder.castView(view, R.id.tv_support_amount, "field 'tvSupportAmount'");
  }

  @Override public void unbind(T target) {
    target.tvSupportAmount = null;
  }
}
