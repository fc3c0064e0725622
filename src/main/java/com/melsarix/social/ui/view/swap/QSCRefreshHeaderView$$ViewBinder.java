/*
 * Fills QSCRefreshHeaderView's image and label fields from ivRefresh and tv_status, and clears
 * both on unbind.
 */
package com.melsarix.social.ui.view.swap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class QSCRefreshHeaderView$$ViewBinder<T extends QSCRefreshHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Both views are required, so a missing id or a view of the wrong class makes binding fail.
    target.mIvRefresh = finder.castView((View) finder.findRequiredView(source, R.id.ivRefresh, "field 'mIvRefresh'"), R.id.ivRefresh, "field 'mIvRefresh'");
    target.mTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'mTextView'"), R.id.tv_status, "field 'mTextView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these makes areViewsMissing true, so the header's callbacks do nothing once unbound.
    target.mIvRefresh = null;
    target.mTextView = null;
  }
}
