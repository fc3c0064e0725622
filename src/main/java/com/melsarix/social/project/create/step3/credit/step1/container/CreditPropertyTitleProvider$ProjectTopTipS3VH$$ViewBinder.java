/*
 * Looks up the required tv_content view in the row and assigns it to the holder's title field,
 * then clears that field again on unbind.
 */
package com.melsarix.social.project.create.step3.credit.step1.container;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CreditPropertyTitleProvider$ProjectTopTipS3VH$$ViewBinder<T extends CreditPropertyTitleProvider.ProjectTopTipS3VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'title'");
    target.title = finder.castView(view, R.id.tv_content, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    // Drops the reference, so the holder no longer points at the row's view.
    target.title = null;
  }
}
