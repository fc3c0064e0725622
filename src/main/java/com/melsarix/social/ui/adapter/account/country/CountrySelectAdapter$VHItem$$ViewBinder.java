/*
 * Looks up the telephone-code and name text views of a country row by id and casts each to
 * TextView, so a missing id makes bind fail. unbind sets both holder fields back to null.
 */
package com.melsarix.social.ui.adapter.account.country;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CountrySelectAdapter$VHItem$$ViewBinder<T extends CountrySelectAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tel, "field 'tel'"), R.id.tel, "field 'tel'");
    target.chinese = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.chinese, "field 'chinese'"), R.id.chinese, "field 'chinese'");
  }

  @Override
  public void unbind(T target) {
    target.tel = null;
    target.chinese = null;
  }
}
