/*
 * Fills PublicityHolder's tvText from the tv_text view and clears it on unbind.
 */
package com.melsarix.social.ui.view.swap;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonEmptyFactory$PublicityHolder$$ViewBinder<T extends CommonEmptyFactory.PublicityHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if tv_text is missing, and castView fails on a view that is not a
    // TextView.
    target.tvText = finder.castView((View) finder.findRequiredView(source, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'");
  }

  @Override
  public void unbind(T target) {
    target.tvText = null;
  }
}
