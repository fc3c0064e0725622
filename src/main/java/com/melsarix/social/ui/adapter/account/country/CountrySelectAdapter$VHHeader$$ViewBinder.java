/*
 * Binds the single text view of a country header holder to the view with id text, failing when
 * that view is absent, and clears the reference again on unbind.
 */
package com.melsarix.social.ui.adapter.account.country;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CountrySelectAdapter$VHHeader$$ViewBinder<T extends CountrySelectAdapter.VHHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
  }

  @Override
  public void unbind(T target) {
    target.text = null;
  }
}
