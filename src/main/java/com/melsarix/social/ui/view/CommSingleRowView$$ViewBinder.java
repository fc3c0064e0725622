/*
 * ButterKnife view binder for CommSingleRowView. bind finds the logo, name, arrow and number views
 * by their ids in the source, casts each one and assigns it to the matching field. unbind sets all
 * four fields back to null.
 */
package com.melsarix.social.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommSingleRowView$$ViewBinder<T extends CommSingleRowView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view is looked up as required. If an id is missing from account_item_view, ButterKnife
    // fails here with the quoted field name.
    view = finder.findRequiredView(source, R.id.mAccountLogoIV, "field 'mAccountLogoIV'");
    target.mAccountLogoIV = finder.castView(view, R.id.mAccountLogoIV, "field 'mAccountLogoIV'");
    view = finder.findRequiredView(source, R.id.mAccountNameTV, "field 'mAccountNameTV'");
    target.mAccountNameTV = finder.castView(view, R.id.mAccountNameTV, "field 'mAccountNameTV'");
    view = finder.findRequiredView(source, R.id.mArrowIV, "field 'mArrowIV'");
    target.mArrowIV = finder.castView(view, R.id.mArrowIV, "field 'mArrowIV'");
    view = finder.findRequiredView(source, R.id.mAccountNumTV, "field 'mAccountNumTV'");
    target.mAccountNumTV = finder.castView(view, R.id.mAccountNumTV, "field 'mAccountNumTV'");
  }

  /**
   * Clears the references so the row no longer points at views after it is unbound.
   */
  @Override public void unbind(T target) {
    target.mAccountLogoIV = null;
    target.mAccountNameTV = null;
    target.mArrowIV = null;
    target.mAccountNumTV = null;
  }
}
