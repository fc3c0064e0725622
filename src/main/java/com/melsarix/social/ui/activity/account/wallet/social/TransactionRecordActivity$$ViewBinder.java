/*
 * ButterKnife binder for TransactionRecordActivity. bind finds the viewPager and slidingTabs views
 * in the source, casts them and stores them in the activity's viewPager and tabLayout fields.
 * unbind sets both fields back to null. The field strings passed in describe any required view
 * that is missing.
 */
package com.melsarix.social.ui.activity.account.wallet.social;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TransactionRecordActivity$$ViewBinder<T extends TransactionRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.slidingTabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.slidingTabs, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabLayout = null;
  }
}
