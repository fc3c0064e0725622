/*
 * Binds the fragment's rvInsuranceList to the view with id qsc_swap_recycler_view;
 * findRequiredView makes bind fail when that view is absent.
 */
package com.melsarix.social.ui.activity.insurance.main.fragment.product;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class MyInsuranceMainProductListFragment$$ViewBinder<T extends com.melsarix.social.ui.activity.insurance.main.fragment.product.MyInsuranceMainProductListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'rvInsuranceList'");
    target.rvInsuranceList = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'rvInsuranceList'");
  }

  @Override public void unbind(T target) {
    // Clearing the field stops the fragment from holding the view after it is unbound.
    target.rvInsuranceList = null;
  }
}
