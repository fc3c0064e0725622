/*
 * Finds each of TrendsMessageFragment's four bound views in the inflated layout by id, casts it to
 * the field's type and assigns it; unbind clears the same four fields.
 */
package com.melsarix.social.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TrendsMessageFragment$$ViewBinder<T extends com.melsarix.social.ui.fragment.TrendsMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when a required view
    // is absent.
    view = finder.findRequiredView(source, 2131297817, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131297817, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131298549, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131298549, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_trends_title, "field 'tvTrendsTitle'");
    target.tvTrendsTitle = finder.castView(view, R.id.tv_trends_title, "field 'tvTrendsTitle'");
    view = finder.findRequiredView(source, R.id.tv_message_title, "field 'tvMessageTitle'");
    target.tvMessageTitle = finder.castView(view, R.id.tv_message_title, "field 'tvMessageTitle'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the references so the fragment no longer holds views from a destroyed layout.
    target.toolbar = null;
    target.viewPager = null;
    target.tvTrendsTitle = null;
    target.tvMessageTitle = null;
  }
}
