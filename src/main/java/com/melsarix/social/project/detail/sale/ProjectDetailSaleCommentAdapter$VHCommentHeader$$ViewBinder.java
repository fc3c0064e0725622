/*
 * Fills and clears the tvFirst field of a comment-header holder. bind looks up the required
 * tv_first view and casts it into the field, and unbind sets the field back to null.
 */
package com.melsarix.social.project.detail.sale;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailSaleCommentAdapter$VHCommentHeader$$ViewBinder<T extends ProjectDetailSaleCommentAdapter.VHCommentHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    target.tvFirst = finder.castView((View) finder.findRequiredView(source, R.id.tv_first, "field 'tvFirst'"), R.id.tv_first, "field 'tvFirst'");
  }

  @Override
  public void unbind(T target) {
    target.tvFirst = null;
  }
}
